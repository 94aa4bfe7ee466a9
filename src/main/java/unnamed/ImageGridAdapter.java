/*
 * Feeds a grid of image tiles from a list of ModuleItem objects. The constructor derives one tile
 * width from the module width and column count, and a tile height from config.displayType. For
 * each new tile, getView sets the size and decides title visibility from mode and
 * config.hideTitle. It then asks the page's image loader for an image scaled to the tile size.
 * Items that link to media and have no image of their own borrow the media's cover or image.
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

public final class ImageGridAdapter
        extends BaseAdapter {
    private ModulePageLayout layout;
    private Context context;
    private ModuleConfig config;

    private int itemHeight;
    /**
     * Raw list whose elements must be ModuleItem objects, since getView casts them.
     */
    private ArrayList items;
    
    public ImageGridAdapter(ModulePageLayout layout, Context aContext, ArrayList aItems, int mode, ModuleConfig config)
    {
        super();
        this.layout=layout;
        items = aItems;
        context = aContext;
        inflater = (LayoutInflater) aContext.getSystemService(
                       Context.LAYOUT_INFLATER_SERVICE);
        this.config=config;
        // With no positive column count, the tile takes the whole module width, which also keeps
        // the division away from zero. For example, width 720 with 3 columns gives 240.
        if(config.columns>0) itemWidth=ModulePageLayout.getModuleWidth(this.layout)/config.columns;
        else itemWidth=ModulePageLayout.getModuleWidth(this.layout);
        // Height follows the aspect ratio chosen by displayType, using integer arithmetic. For a
        // 240 tile: type 2 gives 180, types 0 and 5 give 240*1000/1618 = 148, type 6 gives 40, and
        // unknown types fall back to 4:3.
        switch(config.displayType){
            case 1://正方形
                itemHeight=itemWidth;
                break;
            case 2://4:3
                itemHeight=itemWidth*3/4;
                break;
            case 3://2:1
                itemHeight=itemWidth/2;
                break;
            case 4://16:9 1.33:0.75
                itemHeight=itemWidth*9/16;
                break;
            case 5://1.618: 1
            case 0:
                itemHeight=itemWidth*1000/1618;
                break;
            case 6://6:1
                itemHeight=itemWidth/6;
                break;
            case 7://3:1
                itemHeight=itemWidth/3;
                break;
            default://4:3
                itemHeight=itemWidth*3/4;
                break;
        }
        // mode only affects how getView treats the title.
        this.mode=mode;
    }
    
    private int mode=0;

    private int itemWidth;
    public int getItemWidth()
    {
        return itemWidth;
    }

    private LayoutInflater inflater;
    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent)    {
        ModuleItem item = (ModuleItem)items.get(position);
        View v = null;
        ImageViewHolder holder;
        // Size and title visibility are set only when a tile is inflated. A recycled tile keeps
        // them and is found again through the ImageViewHolder stored as its tag.
        if (convertView == null) {
            holder = new ImageViewHolder(this, (byte) 0);

            convertView = inflater.inflate(R.layout.mod_imview, null);
            holder.imageView=(ImageView)convertView.findViewById(R.id.imageView);
            holder.imageView.getLayoutParams().width = itemWidth;
            holder.imageView.getLayoutParams().height = itemHeight;

            holder.titleView=(TextView)convertView.findViewById(R.id.titleView);
            // Modes 0, 1 and 3 show the title at tile width unless hideTitle is set. Mode 2 always
            // hides it, and other modes keep the layout's default.
            switch (mode){
                case 0:
                case 1:
                case 3:
                    if(!config.hideTitle){
                        holder.titleView.setVisibility(View.VISIBLE);
                        holder.titleView.getLayoutParams().width = itemWidth;
                    }else{
                        holder.titleView.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    holder.titleView.setVisibility(View.GONE);
                    break;
            }
            
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        v=convertView;

        // items without their own image use the picture of the linked media
        if (item.link.type == 2 && item.link.media != null && item.imageUrl.equals(""))
        {
            // A cover, when present, decides alone: a cover with an empty URL yields no image,
            // even if media.imageUrl is set.
            String imgUrl="";
            if(item.link.media.cover!=null){
                if(!item.link.media.cover.url.equals("")) imgUrl=item.link.media.cover.url;
            }else if(!item.link.media.imageUrl.equals("")) imgUrl=item.link.media.imageUrl;
            // An empty URL skips the loader call entirely, here and in the branch below.
            if (!imgUrl.equals("")) {
                ModulePageLayout.getImageLoader(layout).loadImage(context, AppUtils.getImageUrl(context, imgUrl, itemWidth, itemHeight), holder.imageView, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
            }
        }
        else
                      if(!item.imageUrl.equals("")) 
                      ModulePageLayout.getImageLoader(layout).loadImage(context, AppUtils.getImageUrl(context, item.imageUrl, itemWidth, itemHeight), holder.imageView, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);

        // Title text is bound only for modes 0 and 1, or any lower value. An empty title hides the
        // view, and titles are parsed as HTML.
        if(mode<=1 && !config.hideTitle){
            if(!item.title.equals("")) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(Html.fromHtml(item.title));
            }else holder.titleView.setVisibility(View.GONE);
        }
        
        return v;
    }


}
