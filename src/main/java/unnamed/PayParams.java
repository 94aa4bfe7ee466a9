package unnamed;

import cn.ralvavio.client1260255.PaylistActivity;

/**
 * Pairs a name with a type. The activity argument is unused.
 */
public final class PayParams
{
    String name;
    int type;

    public PayParams(PaylistActivity paylistActivity, String paramString, int paramInt)
    {
        this.name = paramString;
        this.type = paramInt;
    }
}
