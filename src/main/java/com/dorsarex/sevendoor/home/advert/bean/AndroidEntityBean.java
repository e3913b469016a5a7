/*
 * Describes one top-up option: an id, a nested ValueEntity with the amount, gift ratio and coin
 * count, and an is_choose flag that TopUpAdapter reads to draw the option as selected. is_choose
 * starts false, so a new option shows unselected until it is set.
 */
package com.dorsarex.sevendoor.home.advert.bean;

public class AndroidEntityBean {
    private int id;
    private ValueEntity value;
    private boolean is_choose = false;

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setValue(ValueEntity value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public ValueEntity getValue() {
        return value;
    }

    /**
     * amount is a String that TopUpAdapter shows as text, while coin is an int that it joins with
     * a suffix.
     */
    public static class ValueEntity {
        private String amount;
        private String gift_ratio;
        private int coin;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGift_ratio(String gift_ratio) {
            this.gift_ratio = gift_ratio;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getAmount() {
            return amount;
        }

        public String getGift_ratio() {
            return gift_ratio;
        }

        public int getCoin() {
            return coin;
        }
    }
}
