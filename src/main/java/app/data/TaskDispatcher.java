/*
 * Bundles many unrelated callbacks into one class. Each instance holds two untyped slots, primary
 * and secondary, plus a kind code, and every method casts those slots to the types its own role
 * expects, so calling a method on an instance built for another role will throw a
 * ClassCastException. The roles include write-tree lookups and event building for a synchronized
 * snapshot tree, WorkManager database queries, activity launches from list clicks, sign-up and
 * pending-upload completion handlers, a bottom-sheet insets listener and gradient color stops. The
 * constructors fill the slots for one role, and methods that switch on kind pick their branch from
 * the value set at construction.
 */
package app.data;

import tasks.WrapperRunnable;

import core.PendingWrite;
import core.EventRegistration;
import core.WriteTree;
import core.WritePath;
import core.WriteTreeNode;
import core.SyncOps;
import core.ExecutorTask;
import core.EventContext;

import adclient.AdHelper;
import adclient.AdRequestTask;
import adclient.AdWebView;
import adclient.LoadCallback;
import adclient.Tag;

import adsupport.ActionHandler;
import adsupport.AdLogger;
import adsupport.ConfigTarget;
import adsupport.LoaderThread;
import adsupport.Status;




import callbacks.CallbackHolder;

import client.Services;


import collection.SortedNodeSet;

import androidx.room.RoomSQLiteQuery;

import enums.Ordinals;

import androidx.work.impl.utils.futures.SettableFuture;

import androidx.core.graphics.Insets;

import holders.MultiHolder;

import com.google.android.material.internal.ViewUtils;

import model.InsertAdapter;
import model.Record;

import androidx.work.Operation;

import androidx.recyclerview.widget.RecyclerView;

import provider.ContextHolder;
import provider.FontResult;
import provider.StatusRunnable;

import query.EventComparator;
import query.EventEntry;
import query.EventRunnable;
import query.NodeSource;
import query.SyncContext;

import session.SessionFlags;

import sheet.InsetsCallback;

import snapshot.ChildKey;
import snapshot.ChildrenNode;
import snapshot.HashBuilder;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.LeafNode;
import snapshot.NamedEmpty;
import snapshot.NamedNode;
import snapshot.NodeBuilder;
import snapshot.PriorityIndex;
import snapshot.SnapshotNode;

import util.Messages;

import utilities.Filter;
import utilities.ImmutableTree;
import utilities.Limits;
import utilities.Utilities;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import websocket.SocketEvent;
import websocket.WebSocket;

import app.bible.ui.VerseListAdapter;
import app.bible.ui.BookInfo;
import app.bible.ui.BibleDatabaseHelper;
import app.bible.ui.FilterableTextAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzaqm;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import sheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.dalvitra.amharicbible.CreateAccountActivity;
import com.dalvitra.amharicbible.DiscipleshipViewer;
import com.dalvitra.amharicbible.SelectChapter;
import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.dalvitra.amharicbible.data.NotesPojo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces at once; which of them gives meaningful results depends
 * on the constructor that built the instance.
 */
public final class TaskDispatcher implements ResultCallback, Filter, zzaqh, ActionHandler, OnApplyWindowInsetsListener, OnCompleteListener {
	// selects which of the behaviours below this instance provides
	public final int kind;
	/**
	 * Not final because onItemClick overwrites it with the clicked item before it builds its
	 * intent.
	 */
	public Object primary;
	/**
	 * Fixed at construction; for most roles it holds the collaborator or context that the primary
	 * value is used against.
	 */
	public final Object secondary;
	/**
	 * Stores the arguments in order, first into primary and second into secondary, with no type
	 * checks; a wrong pairing only fails later at a cast.
	 */
	public TaskDispatcher(Object first, Object second, int kind) {
		this.kind = kind;
		this.primary = first;
		this.secondary = second;
	}
	/**
	 * Feeds one node into the builder's hash text: a leaf appends its version-2 hash string and
	 * may close the current range, and a non-empty children node visits each child through a
	 * HashBuilder; an empty node is rejected.
	 */
	public static void hashNode(SnapshotNode snapshotNode, NodeBuilder nodeBuilder) {
		if (snapshotNode.isLeafNode()) {
			LeafNode leafNode = (LeafNode) snapshotNode;
			nodeBuilder.prepareLeaf();
			// The last leaf path is recorded before the size check, so a range closed here ends at
			// this leaf.
			nodeBuilder.lastLeafPath = nodeBuilder.currentPath;
			nodeBuilder.hashText.append(leafNode.hashString(2));
			nodeBuilder.leafAppended = true;
			Limits limits = nodeBuilder.limits;
			// A range is closed only when the text has grown past limits.maxSize and the current
			// path does not end in the priority key, so a priority leaf never closes a range by
			// itself.
			if (nodeBuilder.hashText.length() > limits.maxSize && (nodeBuilder.pathFor(nodeBuilder.currentPath).isEmpty() || !nodeBuilder.pathFor(nodeBuilder.currentPath).lastKey().equals(ChildKey.PRIORITY))) {
				nodeBuilder.endRange();
				return;
			}
			return;
		} else if (!snapshotNode.isEmpty()) {
			if (snapshotNode instanceof ChildrenNode) {
				((ChildrenNode) snapshotNode).forEachChild(new HashBuilder(nodeBuilder), true);
			} else {
				throw new IllegalStateException("Expected children node, but got: " + snapshotNode);
			}
		} else {
			// Hashing needs at least one leaf or child, so an empty node is an argument error.
			throw new IllegalArgumentException("Can't calculate hash on empty node!");
		}
	}
	/**
	 * A null first string leaves the error null, and the second string is then ignored. Kind 3
	 * posts collected events; every other kind logs and acknowledges the write.
	 */
	@Override
	public void onPersistedWrite(String str, String str2) {
		// Stays null when the first string is null, which the downstream calls read as success.
		DatabaseError error = null;
		switch (this.kind) {
			case 3:
				if (str != null) {
					error = DatabaseError.fromStatus(str, str2);
				}
				// The write tree turns the outcome into a list of events, and all of them are
				// posted in one call.
				List filter = ((WriteTree) this.primary).collectEvents(error);
				// In this role secondary is a CallbackHolder, and its target supplies the SyncOps.
				SyncOps syncOps = (SyncOps) ((CallbackHolder) this.secondary).target;
				syncOps.postEvents(filter);
				return;
			default:
				if (str != null) {
					error = DatabaseError.fromStatus(str, str2);
				}
				SyncOps writeOps = (SyncOps) this.secondary;
				PendingWrite pendingWrite = (PendingWrite) this.primary;
				// The warning is logged before the acknowledgement, so a failed write is reported
				// even if the ack throws.
				SyncOps.warnIfError(writeOps, "Persisted write", pendingWrite.path, error);
				SyncOps.ackWrite(writeOps, pendingWrite.writeId, pendingWrite.path, error);
				return;
		}
	}
	/**
	 * Returns the complete child under path/childKey. A complete pending write wins; otherwise, if
	 * the node source holds that child completely, the pending writes below it are laid over the
	 * cached child. It returns null when neither source is complete.
	 */
	public SnapshotNode lookupCompleteCache(ChildKey childKey, NodeSource nodeSource) {
		WriteTree writeTree = (WriteTree) this.secondary;
		WritePath path = (WritePath) this.primary;
		WritePath childPath = path.child(childKey);
		SnapshotNode complete = ((WriteTreeNode) writeTree.writes).getCompleteNode(childPath);
		if (complete != null) {
			return complete;
		}
		// Only reached when no pending write covers the child, so the cached child is used as the
		// base for the overlay.
		if (nodeSource.isCompleteForChild(childKey)) {
			return ((WriteTreeNode) writeTree.writes).childWrite(childPath).apply(nodeSource.indexedNode.node.getImmediateChild(childKey));
		}
		return null;
	}
	/**
	 * Builds the full child set at path. A complete pending write replaces everything; otherwise
	 * each child of the given snapshot is overlaid with its own writes, and then direct child
	 * writes are layered on top.
	 */
	public SnapshotNode computeCompleteChildren(SnapshotNode snapshotNode) {
		WriteTree writeTree = (WriteTree) this.secondary;
		WritePath path = (WritePath) this.primary;
		SnapshotNode result = NamedEmpty.EMPTY;
		SnapshotNode complete = ((WriteTreeNode) writeTree.writes).getCompleteNode(path);
		if (complete != null) {
			// A leaf complete write has no children, so in that case the result stays the empty
			// node.
			if (!complete.isLeafNode()) {
				for (NamedNode namedNode : (Iterable<NamedNode>) complete) {
					result = result.updateChild(namedNode.key, namedNode.node);
				}
			}
			return result;
		}
		// Write subtree rooted at path, reused both for the per-child overlays and for the direct
		// child writes collected below.
		WriteTreeNode childWrite = ((WriteTreeNode) writeTree.writes).childWrite(path);
		Iterator it = snapshotNode.iterator();
		while (it.hasNext()) {
			NamedNode next = (NamedNode) it.next();
			result = result.updateChild(next.key, childWrite.childWrite(new WritePath(next.key)).apply(next.node));
		}
		ArrayList arrayList = new ArrayList();
		// If the subtree root holds a value, all of its children are taken; otherwise only the
		// direct child entries that carry a value are taken.
		ImmutableTree immutableTree = childWrite.tree;
		Object obj = immutableTree.value;
		if (obj != null) {
			for (NamedNode namedNode2 : (Iterable<NamedNode>) (SnapshotNode) obj) {
				arrayList.add(new NamedNode(namedNode2.key, namedNode2.node));
			}
		} else {
			for (Map.Entry entry : (Iterable<Map.Entry>) immutableTree.children) {
				ImmutableTree value = (ImmutableTree) entry.getValue();
				if (value.value != null) {
					arrayList.add(new NamedNode((ChildKey) entry.getKey(), (SnapshotNode) value.value));
				}
			}
		}
		// Applied after the overlay loop, so for example a child b written directly under path
		// replaces whatever the loop produced for b.
		Iterator it2 = arrayList.iterator();
		while (it2.hasNext()) {
			NamedNode namedNode3 = (NamedNode) it2.next();
			result = result.updateChild(namedNode3.key, namedNode3.node);
		}
		return result;
	}
	/**
	 * Returns null when a complete write covers path + writePath, meaning the caller must take the
	 * value from the writes. Otherwise it returns the server child, overlaid with any writes below
	 * that path.
	 */
	public SnapshotNode computeCompleteEventSnap(WritePath writePath, SnapshotNode existingEventSnap, SnapshotNode existingServerSnap) {
		WriteTree writeTree = (WriteTree) this.secondary;
		WritePath path = (WritePath) this.primary;
		// Checks the precondition that at least one of the two snapshots was supplied.
		Utilities.hardAssert("Either existingEventSnap or existingServerSnap must exist", existingEventSnap != null || existingServerSnap != null);
		WritePath fullPath = path.append(writePath);
		if (((WriteTreeNode) writeTree.writes).getCompleteNode(fullPath) != null) {
			return null;
		}
		WriteTreeNode childWrite = ((WriteTreeNode) writeTree.writes).childWrite(fullPath);
		// With no writes under the full path, the server child is returned unchanged instead of
		// being run through apply.
		if (childWrite.tree.isEmpty()) {
			return existingServerSnap.getChild(writePath);
		}
		return childWrite.apply(existingServerSnap.getChild(writePath));
	}
	/**
	 * Keeps only the changes whose type matches eventType, sorts them with an EventComparator
	 * bound to this instance, and then appends one EventRunnable per change and registration to
	 * events.
	 */
	public void generateEventsForChanges(ArrayList events, int eventType, ArrayList<EventEntry> changes, List<EventRegistration> registrations, IndexedNode eventCache) {
		ArrayList filtered = new ArrayList();
		Iterator<EventEntry> it = changes.iterator();
		while (it.hasNext()) {
			EventEntry next = it.next();
			if (Ordinals.same(next.type, eventType)) {
				filtered.add(next);
			}
		}
		// The sort runs before any event is built, so events are appended in comparator order
		// rather than in the order the changes arrived.
		Collections.sort(filtered, new EventComparator(this));
		Iterator it2 = filtered.iterator();
		while (it2.hasNext()) {
			EventEntry eventEntry = (EventEntry) it2.next();
			for (EventRegistration eventRegistration : registrations) {
				// Only eventType 5 produces events here; for any other type the sorted entries are
				// walked and nothing is added.
				if (eventType == 5) {
					int type = eventEntry.type;
					IndexedNode changeNode = eventEntry.indexedNode;
					ChildKey childKey = eventEntry.childKey;
					int entryType = eventEntry.type;
					EventEntry prepared;
					// Entries of type 5 or 1 are used as they are; any other type is rebuilt after
					// the event cache has been indexed.
					if (!Ordinals.same(type, 5) && !Ordinals.same(entryType, 1)) {
						SnapshotNode snapshotNode = changeNode.node;
						Index index = (Index) this.secondary;
						Index index2 = eventCache.index;
						// The cache must be indexed by priority or by the index held in secondary;
						// any other index throws.
						if (!index2.equals(PriorityIndex.INSTANCE) && !index2.equals(index)) {
							throw new IllegalArgumentException("Index not available in IndexedNode!");
						} else {
							eventCache.ensureIndexed();
							// With the fallback marker there is no sorted set to update, so only
							// predecessorKey is called on the cached node.
							if (com.google.android.gms.common.internal.Objects.equal(eventCache.children, IndexedNode.FALLBACK)) {
								eventCache.node.predecessorKey(childKey);
							} else {
								// Otherwise the changed child is inserted into the cache's sorted
								// set, which mutates eventCache for any later entries.
								SortedNodeSet children = eventCache.children;
								children.map.insert(new NamedNode(childKey, snapshotNode));
							}
							// The rebuilt entry copies the type, node, key and previous key of the
							// original.
							prepared = new EventEntry(entryType, changeNode, childKey, eventEntry.previousKey);
						}
					} else {
						prepared = eventEntry;
					}
					SyncContext syncContext = (SyncContext) this.primary;
					SyncOps syncOps = eventRegistration.syncOps;
					WritePath writePath = syncContext.path;
					// A fresh reference is built from the registration's SyncOps and the context's
					// path for each event.
					DatabaseReference cloudReference = new DatabaseReference(syncOps, writePath);
					IndexedNode indexedNode4 = prepared.indexedNode;
					events.add(new EventRunnable(eventRegistration, new MultiHolder(cloudReference, indexedNode4, 14, false)));
				}
			}
		}
	}
	/**
	 * Returns the cached node only once the source is fully initialized, and null before that.
	 */
	public SnapshotNode getCompleteServerSnap() {
		NodeSource query = (NodeSource) this.secondary;
		if (query.fullyInitialized) {
			return query.indexedNode.node;
		}
		return null;
	}
	/**
	 * Returns the ids of work specs that depend on the given prerequisite id, in cursor order.
	 */
	public ArrayList getDependentWorkIds(String str) {
		WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.primary;
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
		// A null id binds SQL NULL, and an equality test against NULL matches no rows, so the
		// result is then empty.
		if (str == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, str);
		}
		// Room's thread check runs before the query is issued.
		workDatabase_Impl.assertNotSuspendingTransaction();
		Cursor cursor = workDatabase_Impl.query(statement);
		try {
			// The list is presized to the row count, so the loop adds exactly that many strings.
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				arrayList.add(cursor.getString(0));
			}
			return arrayList;
		} finally {
			// The cursor is closed and the statement released in finally, so both happen even when
			// reading a row throws.
			cursor.close();
			statement.release();
		}
	}
	/**
	 * Returns null both when no row has the key and when the stored long_value is SQL NULL.
	 */
	public Long getLongPreference(String str) {
		Long value;
		WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.primary;
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
		statement.bindString(1, str);
		workDatabase_Impl.assertNotSuspendingTransaction();
		Cursor cursor = workDatabase_Impl.query(statement);
		try {
			// moveToFirst reads only the first row; because the value is looked up by key, one row
			// is expected.
			if (!cursor.moveToFirst() || cursor.isNull(0)) {
				value = null;
			} else {
				value = Long.valueOf(cursor.getLong(0));
			}
			return value;
		} finally {
			cursor.close();
			statement.release();
		}
	}
	/**
	 * DISTINCT drops duplicate tags, so each tag appears at most once in the returned list.
	 */
	public ArrayList getTagsForWorkSpec(String str) {
		WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.primary;
		RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
		if (str == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, str);
		}
		workDatabase_Impl.assertNotSuspendingTransaction();
		Cursor cursor = workDatabase_Impl.query(statement);
		try {
			ArrayList arrayList = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				arrayList.add(cursor.getString(0));
			}
			return arrayList;
		} finally {
			cursor.close();
			statement.release();
		}
	}
	/**
	 * setTransactionSuccessful() runs only if insert returns normally; endTransaction() runs in
	 * every case.
	 */
	public void runInTransaction(Record record) {
		WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) this.primary;
		// The check runs before beginTransaction, so if it throws, no transaction is left open.
		workDatabase_Impl.assertNotSuspendingTransaction();
		workDatabase_Impl.beginTransaction();
		try {
			((InsertAdapter) this.secondary).insert(record);
			workDatabase_Impl.setTransactionSuccessful();
		} finally {
			workDatabase_Impl.endTransaction();
		}
	}
	/**
	 * Accepts a pending write whose id is not in the excluded list and whose path lies on the same
	 * branch as the given path. For /a, writes at /a/b and at / pass, while a write at /c does
	 * not.
	 */
	@Override
	public boolean filter(Object obj) {
		PendingWrite pendingWrite = (PendingWrite) obj;
		WritePath path = (WritePath) this.secondary;
		WritePath path2 = pendingWrite.path;
		return !((List) this.primary).contains(pendingWrite.writeId) && (path2.contains(path) || path.contains(path2));
	}
	/**
	 * Forwards the position unchanged, so both entry points share the same switch on kind.
	 */
	public void dispatch(int position) {
		onItemClick(position);
	}
	/**
	 * Kind 24 opens the chapter list for the tapped book; every other kind opens the tapped
	 * discipleship entry.
	 */
	public void onItemClick(int position) {
		switch (this.kind) {
			case 24:
				VerseListAdapter verseListAdapter = (VerseListAdapter) this.secondary;
				// The selected book is kept in primary and read from there by every extra below.
				this.primary = (BookInfo) verseListAdapter.books.get(position);
				Intent intent = new Intent(verseListAdapter.context, SelectChapter.class);
				intent.putExtra("bookName", ((BookInfo) this.primary).name);
				intent.putExtra("chapterCount", ((BookInfo) this.primary).chapterCount);
				intent.putExtra("bookNumber", ((BookInfo) this.primary).number);
				intent.putExtra("bookVersion", verseListAdapter.version);
				// The chosen testament is written to the "testament" preferences under oldOrNew as
				// well as to the intent.
				SharedPreferences.Editor edit = verseListAdapter.context.getSharedPreferences("testament", 0).edit();
				if (verseListAdapter.testament.equals("all")) {
					// books numbered up to 39 belong to the old testament
					if (Integer.parseInt((((BookInfo) this.primary).number)) <= 39) {
						intent.putExtra("testament", "old");
						edit.putString("oldOrNew", "old");
					} else {
						intent.putExtra("testament", "new");
						edit.putString("oldOrNew", "new");
					}
				} else {
					// For a fixed testament the adapter's value is passed through without looking
					// at the book number.
					edit.putString("oldOrNew", verseListAdapter.testament);
					intent.putExtra("testament", verseListAdapter.testament);
				}
				// apply() writes the preference in the background, so the activity starts without
				// waiting for the write.
				edit.apply();
				intent.addFlags(268435456);
				intent.setFlags(67108864);
				verseListAdapter.context.startActivity(intent);
				return;
			default:
				FilterableTextAdapter filterableTextAdapter = (FilterableTextAdapter) this.secondary;
				// The tapped file name is kept in primary and used both for the lookup and as the
				// intent extra.
				this.primary = (String) filterableTextAdapter.items.get(position);
				Context context = filterableTextAdapter.context;
				// Both indexes stay 0 when the asset cannot be parsed or the name is not found.
				int index = 0;
				int lastIndex = 0;
				try {
					InputStream inputStream = null;
					try {
						// If opening fails, inputStream stays null and the first read below
						// throws; the broad catch absorbs that.
						inputStream = context.getResources().getAssets().open("discipleship.json");
					} catch (IOException e3) {
						e3.printStackTrace();
					}

					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					try {
						// Copies the asset one byte at a time until read returns -1.
						for (int read = inputStream.read(); read != -1; read = inputStream.read()) {
							byteArrayOutputStream.write(read);
						}
						inputStream.close();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					// toString decodes the bytes with the platform default charset.
					String text = byteArrayOutputStream.toString();
					JSONArray jSONArray = new JSONArray(text);
					// The last valid position in the array; with 12 entries it is 11.
					lastIndex = jSONArray.length() - 1;
					// find the position of the selected file in the asset list
					for (int i = 0; i < jSONArray.length(); i++) {
						// Each element is reparsed from its string form and compared on fileName,
						// and the first match ends the search.
						if (new JSONObject(String.valueOf(jSONArray.getJSONObject(i))).getString("fileName").equals((String) this.primary)) {
							index = i;
							break;
						}
					}

				} catch (JSONException e4) {
					e4.printStackTrace();
				}
				// The viewer receives the name, its position in the list and the last valid
				// position.
				Intent intent2 = new Intent(filterableTextAdapter.context, DiscipleshipViewer.class);
				intent2.putExtra("discipleshipName", (String) this.primary);
				intent2.putExtra("discipleshipIndex", index);
				intent2.putExtra("discipleshipListIndex", lastIndex);
				intent2.addFlags(268435456);
				intent2.setFlags(67108864);
				filterableTextAdapter.context.startActivity(intent2);
				return;
		}
	}
	/**
	 * The event runs later on the holder's executor, wrapped with this instance under code 3, so
	 * this method returns before the event is handled.
	 */
	public void postEvent(SocketEvent event) {
		((ExecutorHolder) this.secondary).executor.execute(new WrapperRunnable(this, event, 3, false));
	}
	/**
	 * Queues the string on the scheduled executor inside an ExecutorTask built with the host from
	 * secondary.
	 */
	public void executeWrite(String str) {
		((ScheduledExecutorService) this.primary).execute(new ExecutorTask((ExecutorHost) this.secondary, str, 0));
	}
	/**
	 * Status 0 posts the typeface to the callback holder; any other status posts a StatusRunnable
	 * carrying that code instead. Both go through the handler, so the callback runs on the
	 * handler's thread.
	 */
	public void dispatchFontResult(FontResult fontResult) {
		Handler handler = (Handler) this.secondary;
		CallbackHolder callbackHolder = (CallbackHolder) this.primary;
		int status = fontResult.status;
		if (status == 0) {
			Typeface typeface = fontResult.typeface;
			handler.post(new WrapperRunnable(callbackHolder, typeface, 14));
			return;
		}
		handler.post(new StatusRunnable(status, 0, callbackHolder));
	}
	@Override
	public void onComplete(Task task) {
		switch (this.kind) {
			case 25: // account creation
				FirebaseAuth firebaseAuth = (FirebaseAuth) this.primary;
				CreateAccountActivity createAccountActivity = (CreateAccountActivity) this.secondary;
				// The progress indicator is hidden before either outcome is shown.
				createAccountActivity.showProgress(false);
				if (task.isSuccessful()) {
					Messages.show(createAccountActivity, "Account successfully created ,Check email to verify");
					FirebaseUser user = firebaseAuth.getCurrentUser();
					// Throws NullPointerException if sign-up reported success but no current user
					// is set.
					Objects.requireNonNull(user);
					user.sendEmailVerification();
					// Sign-out follows the verification request, which needs the signed-in user,
					// and the session flags are then set before the activity closes.
					firebaseAuth.signOut();
					SessionFlags.loggedIn = false;
					SessionFlags.accountCreated = true;
					createAccountActivity.finish();
					return;
				}
				// On failure the activity stays open and shows the exception's localized message.
				Messages.show(createAccountActivity, task.getException().getLocalizedMessage());
				return;
			case 27: //BookMarks
				// Runs whether or not the task succeeded and removes the pending record matched by
				// its inserted time.
				new BibleDatabaseHelper((Context) ((ContextHolder) this.secondary).context).deletePendingAdd(((BookMarksPojo) this.primary).getInserted_time());
				return;
			case 28://HighLights
				new BibleDatabaseHelper((Context) ((ContextHolder) this.secondary).context).deletePendingAdd(((HighLightsPojo) this.primary).getInserted_time());
				return;
			default: //Notes
				new BibleDatabaseHelper((Context) ((ContextHolder) this.secondary).context).deletePendingAdd(((NotesPojo) this.primary).getInserted_time());
				return;
		}
	}
	/**
	 * Sends the string as bytes in WebSocket.CHARSET with frame code 1, holding the socket's lock
	 * so this send is serialized with other code that locks the same socket.
	 */
	public void writeString(String str) {
		WebSocket webSocket = (WebSocket) this.primary;
		synchronized (webSocket) {
			webSocket.send((byte) 1, str.getBytes(WebSocket.CHARSET));
		}
	}
	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		InsetsCallback insetsCallback = (InsetsCallback) this.primary;
		ViewUtils.RelativePadding relativePadding = (ViewUtils.RelativePadding) this.secondary;
		int start = relativePadding.start;
		int end = relativePadding.end;
		int bottom = relativePadding.bottom;
		Insets systemBars = windowInsetsCompat.getInsets(7);
		Insets gestures = windowInsetsCompat.getInsets(32);
		BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsCallback.behavior;

		// The top inset is recorded on every call, whatever the padding and margin flags say.
		bottomSheetBehavior.insetTop = systemBars.top;

		boolean rtl = ViewUtils.isLayoutRtl(view);
		int paddingBottom = view.getPaddingBottom();
		int paddingLeft = view.getPaddingLeft();
		int paddingRight = view.getPaddingRight();

		int left = systemBars.left;
		boolean padBottom = bottomSheetBehavior.paddingBottomSystemWindowInsets;
		// Bottom padding becomes the stored bottom plus the window inset; a stored 16 with a 48
		// inset gives 64.
		if (padBottom) {
			int insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
			bottomSheetBehavior.insetBottom = insetBottom;
			paddingBottom = bottom + insetBottom;
		}
		boolean padLeft = bottomSheetBehavior.paddingLeftSystemWindowInsets;
		if (padLeft) {
			// In right-to-left layouts the left edge is the end side, so end is used; in a
			// left-to-right layout with start 8 and a 24 left inset, the padding is 32.
			paddingLeft = (rtl ? end : start) + left;
		}
		boolean padRight = bottomSheetBehavior.paddingRightSystemWindowInsets;
		int right = systemBars.right;
		if (padRight) {
			// Mirrors the left case: in a left-to-right layout the right edge takes end, and in
			// right-to-left it takes start.
			paddingRight = (!rtl ? end : start) + right;
		}
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		boolean marginLeft = bottomSheetBehavior.marginLeftSystemWindowInsets;
		boolean changed = true;
		// changed records whether any margin differs, so setLayoutParams runs only when a margin
		// has actually changed.
		if (!marginLeft || marginLayoutParams.leftMargin == left) {
			changed = false;
		} else {
			marginLayoutParams.leftMargin = left;
		}
		if (bottomSheetBehavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != right) {
			marginLayoutParams.rightMargin = right;
			changed = true;
		}
		if (bottomSheetBehavior.marginTopSystemWindowInsets && marginLayoutParams.topMargin != systemBars.top) {
			marginLayoutParams.topMargin = systemBars.top;
			changed = true;
		}
		if (changed) {
			view.setLayoutParams(marginLayoutParams);
		}
		// Top padding is kept as the view already had it; only left, right and bottom come from
		// the insets.
		view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
		boolean useGestureInsets = insetsCallback.useGestureInsets;
		if (useGestureInsets) {
			bottomSheetBehavior.gestureInsetBottom = gestures.bottom;
		}
		// Peek height is recomputed only when a bottom inset value may have changed.
		if (padBottom || useGestureInsets) {
			bottomSheetBehavior.updatePeekHeight();
		}
		return windowInsetsCompat;
	}
	/**
	 * Every state is posted to the live data, but the future only completes on SUCCESS or FAILURE;
	 * other states leave it pending.
	 */
	public void setState(Operation.State state) {
		SettableFuture future = (SettableFuture) this.secondary;
		((MutableLiveData) this.primary).postValue(state);
		if (state instanceof Operation.State.SUCCESS) {
			future.set(state);
		} else if (state instanceof Operation.State.FAILURE) {
			// A failure completes the future exceptionally with the state's throwable.
			future.setException(((Operation.State.FAILURE) state).getThrowable());
		}
	}
	/**
	 * Returns the complete pending write at the base path joined with path, or null when no
	 * complete write covers it.
	 */
	public SnapshotNode getChildCache(WritePath path) {
		WriteTree writeTree = (WriteTree) this.secondary;
		WritePath fullPath = ((WritePath) this.primary).append(path);
		return ((WriteTreeNode) writeTree.writes).getCompleteNode(fullPath);
	}
	@Override
	public String toString() {
		switch (this.kind) {
			case 18:
				// Kind 18 prints its two Insets as lower and upper bounds; all other kinds fall
				// back to Object.toString.
				return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
			default:
				return super.toString();
		}
	}
	/**
	 * Returns a new kind-10 instance that holds a fresh NodeSource and shares this instance's
	 * secondary, leaving this instance unchanged.
	 */
	public TaskDispatcher withFilter(IndexedNode node, boolean fullyInitialized, boolean filtered) {
		return new TaskDispatcher(new NodeSource(node, fullyInitialized, filtered), (NodeSource) this.secondary, 10);
	}
	@Override
	public Status zza(String str) {
		// Every branch returns this same SUCCESS value once the work has been started; the result
		// does not reflect how that work ends.
		Status result = Status.SUCCESS;
		switch (this.kind) {
			case 15:
				Tag tag = AdHelper.tag;
				AdHelper helper = Services.instance.adHelper;
				// Kind 15 builds a request from the context, the stored string and the argument,
				// and runs it through zzb.
				new AdRequestTask((Context) this.primary, (String) this.secondary, str, null).zzb();
				return result;
			default:
				// Every other kind starts a LoaderThread, so the load continues after this method
				// returns.
				new LoaderThread((ConfigTarget) this.primary, (Context) this.secondary, str).start();
				return result;
		}
	}

	/**
	 * Unlike the three-argument constructor, the first argument goes into secondary and the second
	 * into primary.
	 */
	public TaskDispatcher(Object secondValue, Object firstValue, int kind, boolean marker) {
		this.kind = kind;
		this.secondary = secondValue;
		this.primary = firstValue;
	}
	/**
	 * primary stays null here until onItemClick fills it with the clicked item.
	 */
	public TaskDispatcher(RecyclerView.Adapter ownerMain, int kind) {
		this.kind = kind;
		this.secondary = ownerMain;
	}
	/**
	 * The view argument is not stored; only the url and the callback are kept.
	 */
	public TaskDispatcher(AdWebView view, String url, LoadCallback callback) {
		this.kind = 14;
		this.primary = url;
		this.secondary = callback;
	}
	/**
	 * Pairs the database with an InsertAdapter whose variant depends on kind: 20 gives 1, 21 gives
	 * 3, 22 gives 6 and any other kind gives 0.
	 */
	public TaskDispatcher(WorkDatabase_Impl workDatabase_Impl, int kind) {
		this.kind = kind;
		switch (kind) {
			case 20:
				this.primary = workDatabase_Impl;
				this.secondary = new InsertAdapter(workDatabase_Impl, 1);
				return;
			case 21:
				this.primary = workDatabase_Impl;
				this.secondary = new InsertAdapter(workDatabase_Impl, 3);
				break;
			case 22:
				this.primary = workDatabase_Impl;
				this.secondary = new InsertAdapter(workDatabase_Impl, 6);
				return;
			default:
				this.primary = workDatabase_Impl;
				this.secondary = new InsertAdapter(workDatabase_Impl, 0);
				return;
		}
	}
	@Override
	public void zza(zzaqm zzaqm) {
		String description = zzaqm.toString();
		AdLogger.error("Failed to load URL: " + ((String) this.primary) + "\n" + description);
		((LoadCallback) this.secondary).zzc(null);
	}
	public TaskDispatcher(List childrenList, List childHashes) {
		this.kind = 12;
		// Enforces the compound-hash rule that n hashes need n-1 split posts, so 3 hashes need 2
		// posts; any other pairing throws.
		if (childrenList.size() == childHashes.size() - 1) {
			this.primary = childrenList;
			this.secondary = childHashes;
			return;
		}
		throw new IllegalArgumentException("Number of posts need to be n-1 for n hashes in CompoundHash");
	}
	public TaskDispatcher(SyncContext syncContext) {
		this.kind = 8;
		this.primary = syncContext;
		// The index is read from the context's spec once and kept for the index checks in
		// generateEventsForChanges.
		this.secondary = syncContext.spec.index;
	}
	public TaskDispatcher(EventContext eventContext) {
		this.kind = 9;
		this.primary = eventContext.eventTarget;
		// The logger is created with the tag EventRaiser.
		this.secondary = eventContext.logger("EventRaiser");
	}
	public TaskDispatcher(ExecutorHolder executorHolder, WebSocket webSocket) {
		this.kind = 0;
		this.secondary = executorHolder;
		this.primary = webSocket;
		// This instance is made the socket's listener while it is still being constructed.
		webSocket.listener = this;
	}
	/**
	 * Copies parallel color and position lists into primitive arrays sized by the color list; a
	 * shorter positions list throws IndexOutOfBoundsException, and a null element throws on
	 * unboxing.
	 */
	public TaskDispatcher(ArrayList colors, ArrayList positions) {
		this.kind = 7;
		int size = colors.size();
		this.primary = new int[size];
		this.secondary = new float[size];
		for (int i = 0; i < size; i++) {
			((int[]) this.primary)[i] = ((Integer) colors.get(i)).intValue();
			((float[]) this.secondary)[i] = ((Float) positions.get(i)).floatValue();
		}
	}
	public TaskDispatcher(int startColor, int endColor) {
		this.kind = 7;
		this.primary = new int[]{startColor, endColor};
		// Two stops at positions 0 and 1.
		this.secondary = new float[]{0.0f, 1.0f};
	}
	public TaskDispatcher(int startColor, int centerColor, int endColor) {
		this.kind = 7;
		this.primary = new int[]{startColor, centerColor, endColor};
		// Three stops, with the center color at 0.5.
		this.secondary = new float[]{0.0f, 0.5f, 1.0f};
	}
	public TaskDispatcher(boolean marker, List events, WritePath path) {
		this.kind = 5;
		this.primary = events;
		this.secondary = path;
	}
	/**
	 * Kind 11 creates the live data and the future and immediately posts IN_PROGRESS, which leaves
	 * the future pending; any other kind gets two new Rects.
	 */
	public TaskDispatcher(int kind) {
		this.kind = kind;
		switch (kind) {
			case 11:
				this.primary = new MutableLiveData();
				this.secondary = SettableFuture.create();
				setState(Operation.IN_PROGRESS);
				return;
			default:
				this.primary = new Rect();
				this.secondary = new Rect();
				return;
		}
	}
}
