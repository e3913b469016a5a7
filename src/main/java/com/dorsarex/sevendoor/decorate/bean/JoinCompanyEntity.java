package com.dorsarex.sevendoor.decorate.bean;

/**
 * Answer of a request to join a company (4175); its callers read nothing from it.
 */
public class JoinCompanyEntity {
}
