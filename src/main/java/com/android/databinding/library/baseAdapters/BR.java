/*
 * Defines a table of named int constants, one per bindable property name, plus _all. Each name
 * maps to a distinct value, and the values run from 0 to 103 with no gaps. Names appear in sorted
 * order, and each takes the next number after the one before it. The class has no methods or state
 * beyond these constants.
 */
package com.android.databinding.library.baseAdapters;

/**
 * Because every member is a compile-time constant, code compiled against this class holds copies
 * of the numbers themselves, so any renumbering only takes effect after that code is rebuilt.
 */
public class BR {
    /**
     * Value 0 is kept apart from every property name, which start at 1, so it can stand for all
     * properties at once.
     */
    public static final int _all = 0;
    public static final int address = 1;
    public static final int advantage = 2;
    public static final int age = 3;
    public static final int area = 4;
    public static final int arrive_amount = 5;
    public static final int birthday = 6;
    public static final int budget = 7;
    public static final int buying_power = 8;
    public static final int city_name = 9;
    /**
     * commision and commission are separate constants with different values (10 and 11); code
     * using one does not match the other.
     */
    public static final int commision = 10;
    public static final int commission = 11;
    public static final int commission_type = 12;
    public static final int commission_week = 13;
    public static final int company = 14;
    public static final int company_name = 15;
    public static final int contact_mobile = 16;
    public static final int contact_name = 17;
    public static final int contact_phone = 18;
    public static final int contacts_mobile = 19;
    public static final int contacts_name = 20;
    public static final int content = 21;
    public static final int count = 22;
    public static final int covered_area = 23;
    public static final int create_time = 24;
    public static final int created_at_format = 25;
    public static final int customer_name = 26;
    public static final int decoration_style = 27;
    public static final int developer = 28;
    public static final int discount = 29;
    public static final int due_time = 30;
    public static final int education = 31;
    public static final int educational = 32;
    public static final int entity = 33;
    public static final int goal = 34;
    public static final int house_age = 35;
    public static final int house_intro = 36;
    public static final int house_province = 37;
    public static final int house_street = 38;
    /**
     * Names such as houses_addres are used exactly as spelled, since code refers to the constant
     * by this identifier.
     */
    public static final int houses_addres = 39;
    public static final int houses_city = 40;
    public static final int houses_location = 41;
    public static final int houses_max_price = 42;
    public static final int houses_min_price = 43;
    public static final int houses_name = 44;
    public static final int houses_unit = 45;
    public static final int import_message = 46;
    /**
     * item, entity and param are general names with values of their own, apart from the
     * field-specific names around them.
     */
    public static final int item = 47;
    public static final int job = 48;
    public static final int job_end = 49;
    public static final int job_name = 50;
    public static final int job_note = 51;
    public static final int job_start = 52;
    public static final int layout = 53;
    public static final int local_event = 54;
    public static final int max_acreage = 55;
    public static final int max_percentage = 56;
    public static final int message_type = 57;
    public static final int min_acreage = 58;
    public static final int mobile = 59;
    public static final int name = 60;
    public static final int note = 61;
    public static final int one_price = 62;
    public static final int param = 63;
    public static final int pay_amount = 64;
    public static final int people = 65;
    public static final int plot_name = 66;
    public static final int price = 67;
    public static final int project = 68;
    public static final int project_name = 69;
    public static final int project_type = 70;
    public static final int property = 71;
    public static final int purpose = 72;
    public static final int put_days = 73;
    public static final int put_time = 74;
    public static final int rate_event = 75;
    public static final int remind_time = 76;
    public static final int rent_price = 77;
    public static final int return_commission = 78;
    public static final int return_max_price = 79;
    public static final int return_percentage = 80;
    public static final int return_price = 81;
    public static final int return_rule = 82;
    public static final int return_type = 83;
    public static final int school = 84;
    public static final int send_count = 85;
    public static final int share_money = 86;
    public static final int share_totalNum = 87;
    public static final int shared_count = 88;
    public static final int status_format = 89;
    public static final int stop_at = 90;
    public static final int surplus_time = 91;
    public static final int time = 92;
    public static final int title = 93;
    public static final int total_price = 94;
    public static final int two_price = 95;
    public static final int type = 96;
    public static final int type_format = 97;
    public static final int usp = 98;
    public static final int visit_money = 99;
    public static final int vitae_name = 100;
    public static final int vocation = 101;
    public static final int work_experience = 102;
    /**
     * work_location holds the highest value, 103, so the table has 104 entries counting _all.
     */
    public static final int work_location = 103;
}
