// Stands in for RecyclerView.Adapter under a shrunk name (list.ListOwner); see recycler.ListOwner.
package list;

public abstract class ListOwner<VH extends RowHolder> extends recycler.ListOwner<VH> {
}
