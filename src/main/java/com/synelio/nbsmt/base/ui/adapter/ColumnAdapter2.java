package com.synelio.nbsmt.base.ui.adapter;

import android.content.Context;

import com.synelio.nbsmt.base.entity.ColumnDto;

import java.util.List;

/**
 * The horizontal row of hot columns at the top of the city and community pages.
 */
public class ColumnAdapter2 extends ColumnAdapter {

    public ColumnAdapter2(Context context, List<ColumnDto> data) {
        super(context, data);
    }
}
