/*
 * Two event values; MineFinanceSreachActivity acts only on ZHUANGXIU.
 */
package com.dorsarex.sevendoor.myself.mine;

public enum ShowPhoneNum {
    KEHU,ZHUANGXIU;
}
