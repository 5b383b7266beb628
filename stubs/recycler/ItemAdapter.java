// Stands in for RecyclerView.Adapter under a shrunk name (recycler.ItemAdapter), typed on the
// ItemViewHolder name its subclass (NoteAdapter) binds; the shrunk helpers come from ListOwner.
package recycler;

public abstract class ItemAdapter extends ListOwner<ItemViewHolder> {
}
