/*
 * Lazily creates the one PlzInfoHolder handed out by getInstance, locking on the class object so
 * that concurrent first calls create a single instance.
 */
package app.info

import com.gardavia.module_base.bean.home.MPlzInfo

class PlzInfoHolder private constructor() {


    fun updateInfo(info: MPlzInfo?){

    }

    companion object {
        private var instance: PlzInfoHolder? = null

        fun getInstance(): PlzInfoHolder? {
            if (instance == null) {
                synchronized(PlzInfoHolder::class.java) {
                    if (instance == null) {
                        instance = PlzInfoHolder()
                    }
                }
            }
            return instance
        }
    }



}
