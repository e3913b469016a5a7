/*
 * Holds the reward choices from a parsed response under data. Each choice keeps its reward and
 * price as text and has an ischoose flag that callers set to mark the picked choice.
 */
package com.dorsarex.sevendoor.onedoor.entity;

import java.util.List;

/**
 * Reward choices: diamonds and their price; ischoose marks the picked one.
 */
public class MoneyBean extends BaseEntity {
    private List<DataEntity> data;

    public static class DataEntity {
        private String reward;
        /**
         * Kept as text, so a caller that needs an amount must parse it and handle text that does
         * not parse.
         */
        private String price;
        /**
         * False on every choice until set; nothing in this class stops more than one choice from
         * being true, so the caller that sets one must clear the others.
         */
        private boolean ischoose;

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isIschoose() {
            return ischoose;
        }

        public void setIschoose(boolean ischoose) {
            this.ischoose = ischoose;
        }
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }
}
