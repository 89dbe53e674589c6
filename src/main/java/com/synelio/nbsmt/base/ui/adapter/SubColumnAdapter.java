package com.synelio.nbsmt.base.ui.adapter;

import android.content.Context;

import com.synelio.nbsmt.base.entity.ColumnDto;

import java.util.List;

/**
 * The four-column grid of a community page folder.
 */
public class SubColumnAdapter extends ColumnAdapter {

    public SubColumnAdapter(Context context, List<ColumnDto> data) {
        super(context, data);
    }
}
