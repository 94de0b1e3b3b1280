package com.normemex.hp.menu.Activities;

/**
 * Callbacks for reporting a chosen size, addition or removal; get_add and get_without also pass
 * a flag, 1 when the row is picked and 0 when it is dropped.
 */
public interface GET_DATA {

    void getSize(SubCategorySizes item);

    void remove_potato();

    void remove_drink();

    void remove_ID();

    void get_add(Additions_Model item, int flag);

    void get_without(Remove_Response item, int flag);
}
