/*
 * Holds an id with two clue counts, one for rent and one for store.
 */
package com.gardavia.module_base.bean;

public final class ClueCntInfo {
    public int clueRentCnt;
    public int clueStoreCnt;
    public int id;
}
