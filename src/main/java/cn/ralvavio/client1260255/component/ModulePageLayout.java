/*
 * Builds a vertical page from ModulePageData. render walks the modules in order and, by each
 * ModuleConfig.type, adds a list, search box, image list, grid, gallery, slideshow, rows of texts
 * or image cells, single images, texts, captions or a bundled layout. The static accessors and the
 * package-level frameOf and heightOf give adapters and child views the shared width, colours,
 * activity, image loader and placeholder. Each gallery and slideshow gets a daemon thread for
 * auto-scrolling, and every such thread is interrupted when the layout leaves the window. The
 * context must be a BaseActivity, because getActivity casts it.
 */
package cn.ralvavio.client1260255.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralvavio.client1260255.BaseActivity;
import unnamed.*;

/**
 * Renders a native module page: one view per module, in the page's order.
 */
public class ModulePageLayout extends LinearLayout
{
	/** Module kinds, the values of ModuleConfig.type. */
	public static final int SEARCH = 1, LIST = 2, IMAGE_LIST = 3, GRID = 4, GALLERY = 5, SLIDESHOW = 6,
			TEXT_MENU = 7, IMAGE = 8, IMAGE_CELLS = 9, TEXT = 10, CAPTION = 11, RESOURCE = 12;
	/**
	 * Horizontal padding in pixels on both sides of the page; moduleWidth subtracts it twice.
	 */
	private static final int PADDING = 10;
	/** Row background and text colour of item styles 0-9. */
	private static final int[] STYLE_BG = {0xFFFFFFFF, 0xFFF7F7F7, 0xFF333333, 0xFFE8F1FB, 0xFFFFF6E5,
			0xFF2D6DB5, 0xFFEFEFEF, 0xFF111111, 0xFFFFFFFF, 0xFFFFFFFF};
	/**
	 * Indexed by the same style as STYLE_BG, so both arrays must keep the same length:
	 * applyItemStyle range-checks against STYLE_BG only and then reads this array.
	 */
	private static final int[] STYLE_TEXT = {0xFF333333, 0xFF333333, 0xFFFFFFFF, 0xFF1F3F66, 0xFF663300,
			0xFFFFFFFF, 0xFF555555, 0xFFEEEEEE, 0xFF333333, 0xFF333333};

	public static class ColorScheme
	{
		/**
		 * Defaults for row and line colours. getColorScheme hands out this one mutable instance,
		 * so changing a field affects every later frame and text set up on this page.
		 */
		public int evenRowColor = 0xFFFFFFFF, oddRowColor = 0xFFF2F2F2, altEvenRowColor = 0xFFE8F1FB,
				altOddRowColor = 0xFFD6E6F7, lineColor = 0xFFDDDDDD, altLineColor = 0xFF6699CC;
	}

	private ColorScheme colorScheme = new ColorScheme();
	/**
	 * Usable width of a module: the screen width minus both paddings, e.g. a 720 px screen gives
	 * 700.
	 */
	private int moduleWidth;
	/** The galleries' auto-scroll threads, ended when the page leaves the window. */
	private ArrayList<Thread> scrollThreads = new ArrayList<Thread>();

	public ModulePageLayout(Context context)
	{
		super(context);
		setOrientation(VERTICAL);
		setPadding(PADDING, 0, PADDING, 0);
		// Read once from the display metrics; nothing here recomputes it later.
		moduleWidth = context.getResources().getDisplayMetrics().widthPixels - 2 * PADDING;
	}

	public static BaseActivity getActivity(ModulePageLayout layout)
	{
		// Throws ClassCastException unless the layout was created with a BaseActivity context.
		return (BaseActivity)layout.getContext();
	}

	public static int getModuleWidth(ModulePageLayout layout)
	{
		return layout.moduleWidth;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout)
	{
		return layout.colorScheme;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout)
	{
		return getActivity(layout).imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout)
	{
		return getActivity(layout).placeholder;
	}

	/**
	 * Sets the row background of the style and returns the text colour that goes with it.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View row, int itemStyle)
	{
		// Any style outside 0-9, negative values included, falls back to style 0.
		int style = itemStyle >= 0 && itemStyle < STYLE_BG.length ? itemStyle : 0;
		row.setBackgroundColor(STYLE_BG[style]);
		return STYLE_TEXT[style];
	}

	static Drawable frameOf(int itemStyle, boolean selected, ColorScheme scheme)
	{
		// An unselected style 0 gets no frame at all, and the caller receives null.
		if (itemStyle == 0 && !selected) return null;
		GradientDrawable d = new GradientDrawable();
		// A selected row always uses altEvenRowColor. Otherwise the row takes its style's colour,
		// with out-of-range styles mapped to 0 as in applyItemStyle.
		d.setColor(selected ? scheme.altEvenRowColor : STYLE_BG[itemStyle >= 0 && itemStyle < STYLE_BG.length ? itemStyle : 0]);
		// Only non-zero styles get a 1 px border, so a selected style-0 row is filled but has no
		// border.
		if (itemStyle != 0) d.setStroke(1, selected ? scheme.altLineColor : scheme.lineColor);
		// Odd styles get 8 px rounded corners. A negative odd style gives -1 here and stays
		// square.
		if (itemStyle % 2 == 1) d.setCornerRadius(8);
		return d;
	}

	/** Height of an image of the given width for a displayType, as ImageGridAdapter sizes its cells. */
	static int heightOf(int w, int displayType)
	{
		// Integer arithmetic truncates. For w = 320, type 1 gives 320, 3 gives 160, 4 gives 180, 0
		// and 5 give 197, 6 gives 53, 7 gives 106, and any other type gives 240.
		switch (displayType)
		{
			case 1: return w;
			case 3: return w / 2;
			case 4: return w * 9 / 16;
			case 0: case 5: return w * 1000 / 1618;
			case 6: return w / 6;
			case 7: return w / 3;
			default: return w * 3 / 4;
		}
	}

	public void render(ModulePageData data)
	{
		// Clearing first makes render repeatable: a second call replaces the page rather than
		// appending to it.
		removeAllViews();
		Context ctx = getContext();
		for (Object o : data.modules)
		{
			ModuleConfig c = (ModuleConfig)o;
			ArrayList items = c.items;
			// Zero or negative columns mean one item per row, which also keeps i % cols from
			// dividing by zero.
			int cols = c.columns > 0 ? c.columns : 1;
			// Reset for every module, so a row-based module never adds into the previous module's
			// last row.
			LinearLayout row = null;
			// A type that matches none of the cases adds nothing to the page.
			switch (c.type)
			{
				case LIST:
					ListLayout list = new ListLayout(this, ctx);
					list.listView.setAdapter(new ListItemAdapter(this, ctx, items, c));
					// Any non-zero lineType hides the list dividers.
					if (c.lineType != 0) list.listView.setDividerHeight(0);
					addView(list);
					break;
				case SEARCH:
					EditTextLayout search = new EditTextLayout(this, ctx);
					// The first item's HTML title becomes the box text. With no items, a fixed
					// default string is shown.
					search.textView.setText(items.size() > 0 ? Html.fromHtml(((ModuleItem)items.get(0)).title) : "搜索");
					search.textView.setOnClickListener(new SearchClickListener(this, search, c));
					addView(search);
					break;
				case IMAGE_LIST:
					ListLayoutView imageList = new ListLayoutView(this, ctx);
					imageList.list.setAdapter(new ImageGridAdapter(this, ctx, items, 1, c));
					imageList.list.setOnItemClickListener(new ModuleItemClickListener(this, items));
					addView(imageList);
					break;
				case GRID:
					GridLayoutView grid = new GridLayoutView(this, ctx);
					ImageGridAdapter adapter = new ImageGridAdapter(this, ctx, items, 0, c);
					grid.grid.setNumColumns(cols);
					// The column width is taken from the adapter, so the grid's cells match the
					// item width the adapter reports.
					grid.grid.setColumnWidth(adapter.getItemWidth());
					grid.grid.setAdapter(adapter);
					grid.grid.setOnItemClickListener(new ModuleItemClickListener(this, items));
					addView(grid);
					break;
				case GALLERY:
					GalleryLayout gallery = new GalleryLayout(this, ctx);
					gallery.gallery.setAdapter(new ImageGridAdapter(this, ctx, items, 1, c));
					gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
					addView(gallery);
					// The gallery is added before its scroll thread starts, so the thread always
					// steps a gallery that is already on the page. startDaemon records the thread
					// so it can be interrupted on detach.
					startDaemon(new GalleryAutoScrollTask(this, gallery, items, c));
					break;
				case SLIDESHOW:
					GalleryLayout2 slides = new GalleryLayout2(this, ctx);
					slides.gallery.setAdapter(new ImageGridAdapter(this, ctx, items, 2, c));
					// One dot per item. GallerySelectionListener receives the slides layout, which
					// holds this dot view.
					slides.pointView.setPageCount(items.size());
					slides.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, slides));
					slides.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
					addView(slides);
					startDaemon(new ListAutoScrollTask(this, slides, items));
					break;
				case TEXT_MENU:
					// In fixed mode (columns set and displayType above 1), each text takes its own
					// width. Otherwise every text gets width 0 and weight 1, so the items in a row
					// share its width equally.
					boolean fixed = c.columns > 0 && c.displayType > 1;
					for (int i = 0; i < items.size(); i++)
					{
						ModuleItem item = (ModuleItem)items.get(i);
						// A new row starts at every multiple of cols, e.g. 5 items in 2 columns
						// give rows of 2, 2 and 1.
						if (i % cols == 0) row = addRow(ctx);
						// The last argument is true only for the module's first item.
						TextItemLayout text = new TextItemLayout(this, ctx, c, i == 0);
						text.textView.setText(Html.fromHtml(item.title));
						text.textView.setOnClickListener(new ModuleOpenClickListenerC(this, item));
						row.addView(text, new LinearLayout.LayoutParams(fixed ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, fixed ? 0 : 1));
					}
					break;
				case IMAGE:
					for (Object it : items)
					{
						FrameImageLayout image = new FrameImageLayout(this, ctx);
						// Each single image spans the full module width, with its height taken
						// from heightOf.
						showImage(image.imageView, (ModuleItem)it, moduleWidth, c);
						image.imageView.setOnClickListener(new ModuleOpenClickListener(this, (ModuleItem)it));
						addView(image);
					}
					break;
				case IMAGE_CELLS:
					for (int i = 0; i < items.size(); i++)
					{
						ModuleItem item = (ModuleItem)items.get(i);
						if (i % cols == 0) row = addRow(ctx);
						FrameImageCellLayout cell = new FrameImageCellLayout(this, ctx);
						// Cells share the width evenly, truncated: 700 px in 3 columns gives 233
						// px each.
						showImage(cell.imageView, item, moduleWidth / cols, c);
						cell.imageView.setOnClickListener(new ModuleOpenClickListenerB(this, item));
						row.addView(cell);
					}
					break;
				case TEXT:
					for (Object it : items)
					{
						ModuleItem item = (ModuleItem)it;
						PlainTextLayout text = new PlainTextLayout(this, ctx);
						text.textView.setupFrame(c, 2, colorScheme);
						// A non-null, non-empty description is shown in preference to the title.
						showText(text.textView, item.description != null && !item.description.equals("") ? item.description : item.title, c);
						// textAlign 1 centres and 3 right-aligns; any other value keeps the view's
						// default gravity.
						if (c.textAlign == 1) text.textView.setGravity(Gravity.CENTER);
						else if (c.textAlign == 3) text.textView.setGravity(Gravity.RIGHT);
						text.textView.setOnClickListener(new ModuleOpenClickListenerD(this, item));
						addView(text);
					}
					break;
				case CAPTION:
					for (Object it : items)
					{
						SimpleTextLayout text = new SimpleTextLayout(this, ctx);
						showText(text.textView, ((ModuleItem)it).title, c);
						text.textView.setOnClickListener(new ModuleOpenClickListenerE(this, (ModuleItem)it));
						addView(text);
					}
					break;
				case RESOURCE:
					// The first item's description names the bundled layout.
					if (items.size() > 0 && DisplayUtil.getLayoutResId(ctx, ((ModuleItem)items.get(0)).description) != 0)
					{
						// Reached only with at least one item and a non-zero layout id, so a
						// module that names an unknown layout adds nothing.
						addView(new ResourceViewLayout(this, ctx, ((ModuleItem)items.get(0)).description));
					}
					break;
			}
		}
	}

	private LinearLayout addRow(Context ctx)
	{
		// Each row is appended to the page as soon as it is made, so rows appear in creation order
		// below earlier modules.
		LinearLayout row = new LinearLayout(ctx);
		addView(row);
		return row;
	}

	private void showImage(FrameImageView view, ModuleItem item, int w, ModuleConfig c)
	{
		// The size is written into the view's existing layout params, so the view must already
		// have them. The image request then asks for exactly w by h.
		int h = heightOf(w, c.displayType);
		view.getLayoutParams().width = w;
		view.getLayoutParams().height = h;
		view.setupFrame(c, colorScheme);
		// An item with an empty imageUrl still gets the size and frame but starts no load.
		if (!item.imageUrl.equals(""))
		{
			getImageLoader(this).loadImage(getContext(), AppUtils.getImageUrl(getContext(), item.imageUrl, w, h), view, getDefaultImage(this), 0, 0, null, 0);
		}
	}

	private static void showText(TextView view, String text, ModuleConfig c)
	{
		// HTML in the text is rendered, and the padding is a fixed 10 px on every side.
		view.setText(Html.fromHtml(text));
		view.setPadding(10, 10, 10, 10);
		// A textColor of 0 leaves the view's own text colour.
		if (c.textColor != 0) view.setTextColor(c.textColor);
	}

	private void startDaemon(Runnable task)
	{
		Thread t = new Thread(task);
		// Daemon threads do not keep the process alive when only they remain.
		t.setDaemon(true);
		t.start();
		scrollThreads.add(t);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Each recorded thread is sent an interrupt; the list itself is kept.
		for (Thread t : scrollThreads) t.interrupt();
	}
}
