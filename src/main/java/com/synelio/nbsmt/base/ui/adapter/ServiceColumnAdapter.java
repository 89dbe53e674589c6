package com.synelio.nbsmt.base.ui.adapter;

import android.content.Context;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.entity.ColumnDto;

import java.util.List;

/**
 * A section of the all-services page. In edit mode each item's icon tells whether the column is
 * on the home page (isLoad "Y": the own mark) or can be added (the add mark).
 */
public class ServiceColumnAdapter extends HomeColumnAdapter {

    /**
     * loadedFolderIds are the ids of the columns on the home page; those columns are marked loaded.
     */
    public ServiceColumnAdapter(Context context, List<ColumnDto> data, boolean modeStatus, List<String> loadedFolderIds) {
        super(context, data, modeStatus);
        for (ColumnDto dto : data) {
            if (loadedFolderIds.contains(dto.getFolderId())) {
                dto.setIsLoad("Y");
            }
        }
    }

    @Override
    protected int modeIcon(ColumnDto dto) {
        return "Y".equals(dto.getIsLoad()) ? R.drawable.column_own : R.drawable.column_add;
    }
}
