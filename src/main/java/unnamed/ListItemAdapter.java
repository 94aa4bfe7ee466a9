/*
 * Binds ModuleItem objects to rows of the itemview layout, each showing an optional square image
 * and an HTML title, subtitle and description. The constructor fixes the image side from
 * config.imageSize. getView inflates and styles a row once and stores a TextViewHolder as its tag.
 * On every call it rebinds the content, the striped background, and fresh touch and click
 * listeners. ModulePageLayout supplies the style, colour scheme, image loader and default image,
 * and ItemTouchListener reads layout and config directly from this adapter.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
	final ModulePageLayout layout;
	
    /**
     * Raw list whose elements getView casts to ModuleItem.
     */
    private ArrayList items;
    /**
     * Side in pixels of the square row image, converted once from dp in the constructor.
     */
    private int imageSide;
    Context context;
    private LayoutInflater inflater;
    ModuleConfig config;

    public ListItemAdapter(ModulePageLayout layout, Context aContext, ArrayList aItems, ModuleConfig config)
    {
        super();
        this.layout = layout;
        this.items = aItems;
        this.context = aContext;
        this.inflater = ((LayoutInflater)aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.config = config;

        // The image is square: imageSize 1, 2
        // and 3 pick 32, 64 and 96 dp, and any other value gives 96 dp.
        switch (config.imageSize)
        {
            case 1:
                this.imageSide = DisplayUtil.dpToPx(this.context, 32.0F);
                break;
            case 2:
                this.imageSide = DisplayUtil.dpToPx(this.context, 64.0F);
                break;
            case 3:
                this.imageSide = DisplayUtil.dpToPx(this.context, 96.0F);
                break;
            default:
                this.imageSide = DisplayUtil.dpToPx(this.context, 96.0F);
                break;
        }
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ModuleItem item = (ModuleItem)this.items.get(position);
        TextViewHolder holder;
        View v=convertView;
        // A view without a holder tag is inflated anew. Style and divider are applied only here,
        // not on reuse; the row colour below follows the position on every bind.
        if ((convertView == null) || (convertView.getTag() == null)) {
            v = inflater.inflate(R.layout.itemview, null);
            holder = new TextViewHolder(this, (byte) 0);
            holder.titleView = ((TextView)v.findViewById(R.id.txTitle));
            holder.imageView = ((ImageView)v.findViewById(R.id.image));
            holder.descriptionView = ((TextView)v.findViewById(R.id.description));
            holder.subtitleView = ((TextView)v.findViewById(R.id.subtitle));
            // applyItemStyle styles the new row and returns the text colour used for all three
            // labels.
            int textColor=ModulePageLayout.applyItemStyle(layout, v, config.itemStyle);
            holder.titleView.setTextColor(textColor);
            holder.subtitleView.setTextColor(textColor);
            holder.descriptionView.setTextColor(textColor);
            // lineType 0 leaves the divider as the layout has it and holder.lineView unset. A
            // value of 1 uses altLineColor, and any other value uses lineColor.
            if (this.config.lineType != 0) {
                holder.lineView = v.findViewById(R.id.lineView);
                holder.lineView.setVisibility(View.VISIBLE);
                if (this.config.lineType == 1) {
                    holder.lineView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altLineColor);
                } else {
                    holder.lineView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).lineColor);
                }
            }

            v.setTag(holder);
        }
        else
        {
            holder = (TextViewHolder)convertView.getTag();
        }

        // This is recomputed on each bind because a recycled row may move between even and odd
        // positions. For example, with style 9, position 4 gets evenRowColor and position 5 gets
        // oddRowColor.
        if(config.itemStyle>7) {
            if(config.itemStyle==8){
                if (position % 2 == 0) v.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altEvenRowColor);
                else v.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altOddRowColor);
            }else if(config.itemStyle==9){
                if (position % 2 == 0) v.setBackgroundColor(ModulePageLayout.getColorScheme(layout).evenRowColor);
                else v.setBackgroundColor(ModulePageLayout.getColorScheme(layout).oddRowColor);
            }
        }

        // The flipper area of itemview is hidden on every bind, recycled rows included.
        View flipperView = v.findViewById(R.id.mod_flipper);
        flipperView.setVisibility(View.GONE);

        // Only a non-empty imageUrl shows the image, sized imageSide square and requested at that
        // size. For example, imageSize 2 asks for 64 dp in pixels in both dimensions.
        if (!item.imageUrl.equals(""))
        {
            holder.imageView.setVisibility(View.VISIBLE);

            holder.imageView.getLayoutParams().width = this.imageSide;
            holder.imageView.getLayoutParams().height = this.imageSide;

            ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, AppUtils.getImageUrl(this.context, item.imageUrl, this.imageSide, this.imageSide), holder.imageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);
        }
        else {
            holder.imageView.setVisibility(View.GONE);
        }

        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(Html.fromHtml(item.title));

        // Min lines are set in both branches because the row may be reused. Without a subtitle the
        // title keeps at least two lines; with one it has no minimum.
        if ((item.subtitle == null) || (item.subtitle.equals("")))
        {
            holder.titleView.setMinLines(2);
            holder.subtitleView.setVisibility(View.GONE);
        }
        else
        {
            holder.titleView.setMinLines(0);
            holder.subtitleView.setText(Html.fromHtml(item.subtitle));
            holder.subtitleView.setVisibility(View.VISIBLE);
        }
        // A null or empty description hides its view, so a reused row does not keep the previous
        // item's text visible.
        if ((item.description == null) || (item.description.equals(""))) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setText(Html.fromHtml(item.description));
            holder.descriptionView.setVisibility(View.VISIBLE);
        }
        v.setClickable(true);

        // New listeners on every bind tie the row to its current position and item, replacing the
        // ones a recycled view had from its previous use.
        v.setOnTouchListener(new ItemTouchListener(this, position));
        v.setOnClickListener(new ItemClickListener(this, item));
        return v;
    }

}
