/*
 * Supplies BaseWebActivity with its page source from the launching Intent's string extras data,
 * url, title and pageId, each null when absent.
 */
package com.fenvator.citylib;

import com.fenvator.citylib.base.BaseWebActivity;

public class CityWebActivity extends BaseWebActivity
{
	@Override
	protected String getData()
	{
		return getIntent().getStringExtra("data");
	}

	@Override
	protected String getUrl()
	{
		return getIntent().getStringExtra("url");
	}

	@Override
	protected String getWebTitle()
	{
		return getIntent().getStringExtra("title");
	}

	@Override
	protected String getPageId()
	{
		return getIntent().getStringExtra("pageId");
	}
}
