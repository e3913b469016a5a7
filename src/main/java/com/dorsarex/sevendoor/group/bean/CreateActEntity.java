/*
 * Wraps the create-event answer in ResponseEntity typed with its DataBean, which holds the new
 * event's id, topic and begin time as returned.
 */
package com.dorsarex.sevendoor.group.bean;

import com.dorsarex.sevendoor.publish.entity.ResponseEntity;

import java.io.Serializable;

/**
 * Answer to creating a circle event; data is handed on in an intent.
 */
public class CreateActEntity extends ResponseEntity<CreateActEntity.DataBean> {
    /**
     * Serializable so it can go into an intent extra; its fields are an int and Strings, and any
     * field added later must also be serializable, or putting it into an intent fails.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String topic;
        private String begin_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }
    }
}
