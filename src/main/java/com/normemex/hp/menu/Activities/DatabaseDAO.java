/*
 * Lists the inserts, reads and delete on cached ParentCategory and SubCategory rows, which
 * DatabaseDAO_Impl carries out for AppDatabase.
 */
package com.normemex.hp.menu.Activities;

import java.util.List;

public interface DatabaseDAO {
    void insertAll(ParentCategory... parentCategories);
    void insertAllSub(SubCategory... subCategories);
    List<ParentCategory> getAll();
    List<SubCategory> getAllSub();
    List<SubCategory> getSub(String category,String subId);
    List<SubCategory> getSubSub(String category,String subId);
    void delete();

}
