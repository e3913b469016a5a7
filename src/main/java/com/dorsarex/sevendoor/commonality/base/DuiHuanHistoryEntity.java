/*
 * One row of the exchange history: the record id, the product name and image, the points as a
 * string, and the creation time.
 */
package com.dorsarex.sevendoor.commonality.base;

/**
 * One exchange of points for a product.
 */
public class DuiHuanHistoryEntity {
    private int id;
    private String name;
    private String image;
    /**
     * The points are a string, so parse them before doing sums.
     */
    private String score;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getScore() {
        return score;
    }

    public String getCreated_at() {
        return created_at;
    }
}
