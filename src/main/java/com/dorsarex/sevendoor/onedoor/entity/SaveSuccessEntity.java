package com.dorsarex.sevendoor.onedoor.entity;

/**
 * 保存发布编辑的实体
 */

public class SaveSuccessEntity extends BaseEntity{
    /**
     * msg : OK!
     * status : 100000
     * extra : true
     */

}
