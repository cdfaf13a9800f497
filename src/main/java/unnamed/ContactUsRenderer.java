/*
 * Abstract base for rendering a contact-us list: it keeps the ContactListView it serves in host,
 * and subclasses supply layout setup, binding of each ContactUsItem and data loading, each given a
 * Context.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.fennoto.module.tradecomm.bean.local.ContactUsItem;

public abstract class ContactUsRenderer extends ResponseHandler {
    public ContactListView host;

    public ContactUsRenderer(ContactListView host) {
        this.host = host;
    }

    public abstract void setupLayout(Context context, LinearLayoutCompat layout);

    public abstract void bindItem(Context context, ContactUsItem item);

    public abstract void loadData(Context context);
}
