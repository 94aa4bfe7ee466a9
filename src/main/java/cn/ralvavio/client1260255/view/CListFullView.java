/*
 * A CListView subclass that adds nothing beyond calling the parent constructor.
 */
package cn.ralvavio.client1260255.view;

import android.content.Context;

/**
 * The entries of CListView, each image shown full-width.
 */
public class CListFullView extends CListView
{
	public CListFullView(Context context)
	{
		super(context);
	}
}
