package com.app.home;

/**
 * The ids that ButterKnife's {@code @BindView} annotations name, as compile-time constants. The values are
 * the ones public.xml pins for the same names in R.
 */
public final class R2 {

    private R2() {
    }

    public static final class id {

        private id() {
        }

        public static final int ryv_product_images_list = 0x7f0909e0;
        public static final int ryv_store_images_list = 0x7f0909e1;
    }
}
