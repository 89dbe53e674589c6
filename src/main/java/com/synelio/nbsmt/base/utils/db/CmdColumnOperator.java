package com.synelio.nbsmt.base.utils.db;

/**
 * The columns the server recommends, kept like the home page's.
 */
public class CmdColumnOperator extends HomeColumnOperator {

    CmdColumnOperator(AppDataManager helper, String table) {
        super(helper, table);
    }
}
