package com.synelio.nbsmt.base.utils.db;

/**
 * The community page's column tree, kept like the city page's.
 */
public class CmtyColumnOperator extends ColumnOperator {

    CmtyColumnOperator(AppDataManager helper, String table) {
        super(helper, table);
    }
}
