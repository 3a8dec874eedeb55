/*
 * Plain holder for one skill entry, made of a key, a numeric id and a name, as public fields.
 */
package com.gardavia.module_base.bean.v2;

public final class CoopSkill {
    public String commKey;
    public int techId;
    public String techName;
}
