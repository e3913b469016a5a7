/*
 * Holds four int counters (history, today's rec, visit and finish counts) that default to 0 and
 * can be written out with Java serialization.
 */
package com.dorsarex.sevendoor.decorate.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape. Changing the fields
 * makes earlier serialized forms fail to load.
 */
public class HomeCodebean implements Serializable{
     private  int history_count;
    private    int today_rec_count;
    private    int today_visit_count;
    private    int today_finish_count;

    public int  getHistory_count() {
        return history_count;
    }

    public void setHistory_count(int history_count) {
        this.history_count = history_count;
    }

    public int  getToday_rec_count() {
        return today_rec_count;
    }

    public void setToday_rec_count(int today_rec_count) {
        this.today_rec_count = today_rec_count;
    }

    public int  getToday_visit_count() {
        return today_visit_count;
    }

    public void setToday_visit_count(int today_visit_count) {
        this.today_visit_count = today_visit_count;
    }

    public int  getToday_finish_count() {
        return today_finish_count;
    }

    public void setToday_finish_count(int today_finish_count) {
        this.today_finish_count = today_finish_count;
    }
}
