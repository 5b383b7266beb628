package com.dalvitra.amharicbible;

import app.data.NextQuestionTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dialog.ViewClickListener;

import app.inject.ListenerAdapter;

import app.ui.MenuClickHandler;

import app.bible.ui.ActionClickListener;
import app.bible.ui.ComponentClickListener;
import app.bible.ui.DialogActionListener;
import app.bible.ui.DismissListener;
import app.bible.ui.InitRunnable;
import app.bible.ui.ListenerHolder;
import app.bible.ui.MainActivityRef;
import app.bible.ui.MainAsyncTask;
import app.bible.ui.MainMenuClickListener;
import app.bible.ui.VerseListAdapter;
import app.bible.ui.VersePickerListener;
import app.bible.ui.MainVersionSwitchListener;

import app.util.ScreenSetup;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.WindowCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists the books of the selected testament for the selected Bible version.
 */
public class MainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {
	public List items;
	public List filteredItems;
	public RecyclerView recyclerView;
	public VerseListAdapter verseListAdapter;

	public SharedPreferences testamentPrefs;
	public String testament;
	public TabLayout tabLayout;
	public LinearLayout emptyLayout;
	public LinearLayout contentLayout;
	public NavigationView navigationView;
	public Menu optionsMenu;

	public SharedPreferences bookVersionPrefs;

	public String version;

	public DrawerLayout drawerLayout;
	public Toolbar toolbar;

	public ProgressBar progressBar;

	public long timestamp;

	public boolean loaded = false;

	public SharedPreferences newFeaturesPrefs;
	public TextView headerText;
	public TextView messageText;
	public Button actionButton;
	public Button cancelButton;
	public Button confirmButton;
	public Button optionButton;
	public TextView statusText;
	public TextView countText;
	public AlertDialog promptDialog;
	public MaterialAlertDialogBuilder promptBuilder;
	public ViewGroup promptContainer;
	public View promptView;

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater()
				.inflate(R.menu.activity_all_books_testament, menu);
		// Kept before updateVersionTitle, which reads optionsMenu; until this method runs the
		// field is null and that call would throw.
		optionsMenu = menu;
		
		MenuItem searchItem = optionsMenu.findItem(R.id.search);
		// The search item's action view must be an ImageView in this menu resource, or the cast
		// fails.
		ImageView searchButton = (ImageView) searchItem.getActionView();
		searchButton.setImageResource(android.R.drawable.ic_menu_search);
		searchButton.setOnClickListener(new MainMenuClickListener(this, 4));
		updateVersionTitle();
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.like_button) {

			View view = recyclerView;
			final BottomSheetDialog dialog = new BottomSheetDialog(this);
			View container = LayoutInflater.from(this)
					.inflate(R.layout.activity_version_picker_menu, (ViewGroup) view
							.findViewById(R.id.linear_likebutton_container), false);
			// Read fresh on each tap rather than trusting the version field, so the highlight
			// follows whatever was stored last.
			SharedPreferences bookVersionPrefs = getSharedPreferences(
					"bookVersion", MODE_PRIVATE);
			version = bookVersionPrefs.getString("version", "kjv");

			ImageView niv_button = container.findViewById(R.id.btn_niv);
			ImageView amh_button = container.findViewById(R.id.btn_amh);
			ImageView nkjv_button = container.findViewById(R.id.btn_nkjv);
			ImageView rsv_button = container.findViewById(R.id.btn_rsv);
			ImageView amp_button = container.findViewById(R.id.btn_amp);
			ImageView kjv_button = container.findViewById(R.id.btn_kjv);
			TextView amh_text = container.findViewById(R.id.text_amh);
			TextView kjv_text = container.findViewById(R.id.text_kjv);
			TextView niv_text = container.findViewById(R.id.text_niv);
			TextView rsv_text = container.findViewById(R.id.text_rsv);
			TextView nkjv_text = container.findViewById(R.id.text_nkjv);
			TextView amp_text = container.findViewById(R.id.text_amp);

			// All check icons start hidden, and only the one matching the stored version is shown
			// below. A stored value matching none of the six leaves every icon hidden and every
			// label in its default color.
			kjv_button.setVisibility(View.GONE);
			niv_button.setVisibility(View.GONE);
			amh_button.setVisibility(View.GONE);
			rsv_button.setVisibility(View.GONE);
			nkjv_button.setVisibility(View.GONE);
			amp_button.setVisibility(View.GONE);

			// Highlight the version that is currently selected.
			if (version.equals("kjv")) {
				kjv_text.setTextColor(getResources().getColor(
						R.color.teal_700));
				kjv_button.setVisibility(View.VISIBLE);

			}

			if (version.equals("rsv")) {
				rsv_text.setTextColor(getResources()
						.getColor(R.color.teal_700));
				rsv_button.setVisibility(View.VISIBLE);

			}

			if (version.equals("niv")) {
				niv_text.setTextColor(getResources().getColor(
						R.color.teal_700));
				niv_button.setVisibility(View.VISIBLE);

			}
			if (version.equals("amh")) {
				amh_text.setTextColor(getResources().getColor(
						R.color.teal_700));
				amh_button.setVisibility(View.VISIBLE);

			}
			if (version.equals("nkjv")) {
				nkjv_text.setTextColor(getResources().getColor(
						R.color.teal_700));
				nkjv_button.setVisibility(View.VISIBLE);

			}
			if (version.equals("amp")) {
				amp_text.setTextColor(getResources().getColor(
						R.color.teal_700));
				amp_button.setVisibility(View.VISIBLE);

			}

			// Each row gets the same preferences and dialog; only the trailing index, 0 to 5,
			// tells the listener which row was tapped.
			container.findViewById(R.id.version_row_kjv)
					.setOnClickListener(new MainVersionSwitchListener(
							this, bookVersionPrefs, dialog, 0));
			container.findViewById(R.id.version_row_rsv)
					.setOnClickListener(new MainVersionSwitchListener(
							this, bookVersionPrefs, dialog, 1));
			container.findViewById(R.id.version_row_amh)
					.setOnClickListener(new MainVersionSwitchListener(
							this, bookVersionPrefs, dialog, 2));
			container.findViewById(R.id.version_row_niv)
					.setOnClickListener(new MainVersionSwitchListener(
							this, bookVersionPrefs, dialog, 3));
			container.findViewById(R.id.version_row_nkjv)
					.setOnClickListener(new MainVersionSwitchListener(
							this, bookVersionPrefs, dialog, 4));
			container.findViewById(R.id.version_row_amp)
					.setOnClickListener(new MainVersionSwitchListener(
							this, bookVersionPrefs, dialog, 5));

			dialog.setDismissWithAnimation(true);
			dialog.setContentView(container);
			dialog.show();

		}

		// Every item, including the version button, also goes to the superclass, whose result is
		// returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Runs two seconds after every resume, so leaving and returning quickly queues another run
		// each time.
		new Handler().postDelayed(new NextQuestionTask(MainActivity.this, 17), 2000);
		SharedPreferences bookVersionPrefs = this.getSharedPreferences(
				"bookVersion", MODE_PRIVATE);
		String new_version = bookVersionPrefs.getString("version", "amh");

		// The book list and title reload only when the stored version differs from the one last
		// loaded, for example after another screen changed it.
		if (!new_version.equals(version)) {
			version = new_version;
			reloadBooks();
			updateVersionTitle();

		}

	}

	public final void reloadBooks() {

		// Order matters to the task: testament first, then version.
		String[] params = new String[]{testament, version};
		new MainAsyncTask(MainActivity.this, 0).execute(params);

	}

	public final void rateApp() {

		final SharedPreferences ratedPrefs = this.getSharedPreferences(
				"rated", MODE_PRIVATE);
		try {
			// The market: scheme needs a store app. Without one, startActivity throws and the web
			// store page is opened instead.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
			startActivity(intent);

			// The rated flag is written as soon as the store opens, not when a rating is left, and
			// it stops rateAppPrompt for good. If the web fallback also throws, the exception
			// propagates and the flag stays unset.
			SharedPreferences.Editor rateEditor = ratedPrefs.edit();
			rateEditor.putBoolean("isAppRated", true);
			rateEditor.apply();

		} catch (ActivityNotFoundException e) {
			// browser
			Intent intent = new Intent(Intent.ACTION_VIEW,     Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
			startActivity(intent);

			SharedPreferences.Editor rateEditor = ratedPrefs.edit();
			rateEditor.putBoolean("isAppRated", true);
			rateEditor.apply();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		ScreenSetup.apply(this);
		try {
			// Edge-to-edge applies only on API 35 and up. Any failure here is swallowed and the
			// default window layout stays.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

				WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
				View dr = findViewById(R.id.drawer_layout);
				ViewCompat.setOnApplyWindowInsetsListener(dr, new ListenerAdapter(MainActivity.this, 13));

			}
		} catch (Exception e) {
		}

		testamentPrefs = getSharedPreferences("testament", MODE_PRIVATE);

		// Expected values are "all", "old" and "new", which map to tabs 0, 1 and 2.
		testament = testamentPrefs.getString("oldOrNewMain", "all");

		bookVersionPrefs = this.getSharedPreferences("bookVersion",
				MODE_PRIVATE);
		newFeaturesPrefs = this.getSharedPreferences("newFeaturesMain",
				MODE_PRIVATE);

		version = bookVersionPrefs.getString("version", "amh");

		toolbar = findViewById(R.id.toolbar);
		// toolbar must be assigned before updateTitle, which sets its title.
		updateTitle(testament);
		setSupportActionBar(toolbar);

		drawerLayout = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,
				drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

		drawerLayout.addDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();

		navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		items = new ArrayList<>();
		emptyLayout = findViewById(R.id.empty1);
		contentLayout = findViewById(R.id.list_layout1);
		tabLayout = findViewById(R.id.tabLayout);

		// A stored value other than the three leaves no tab explicitly selected. The layout must
		// define at least three tabs, or requireNonNull throws.
		if (testament.equals("all")) {
			TabLayout.Tab tab = tabLayout.getTabAt(0);
			Objects.requireNonNull(tab).select();
		}
		if (testament.equals("old")) {
			TabLayout.Tab tab = tabLayout.getTabAt(1);
			Objects.requireNonNull(tab).select();
		}
		if (testament.equals("new")) {
			TabLayout.Tab tab = tabLayout.getTabAt(2);
			Objects.requireNonNull(tab).select();
		}

		filteredItems = new ArrayList<>();
		// Registered after the initial selection, so restoring the saved tab does not go through
		// this listener.
		tabLayout.addOnTabSelectedListener(new MainActivityRef(this));

		toolbar.setOnClickListener(new MainMenuClickListener(this, 0));
		drawerLayout.addDrawerListener(new MenuClickHandler(this, 1));

		progressBar = findViewById(R.id.progress_bar_main);
		recyclerView = findViewById(R.id.recycle_list_main);
		titleView = findViewById(R.id.nav_book_title);
		loadingView = progressBar;
		bookRecyclerView = recyclerView;
		bookList = items;
		preferences = testamentPrefs;
		emptyView = emptyLayout;
		searchResultsView = emptyLayout;
		mainContentView = contentLayout;
		getOnBackPressedDispatcher().addCallback(MainActivity.this, new ListenerHolder(MainActivity.this, 2));

		new Thread(new InitRunnable(this, 0)).start();

		// Counted on every creation, including recreation after a configuration change.
		SharedPreferences prefs = getSharedPreferences("logBookViewerInitOpen", MODE_PRIVATE);
		int launchCount = prefs.getInt("launchCount", 0);
		SharedPreferences.Editor edit = prefs.edit();
		try {
			launchCount++;
			edit.putInt("launchCount", launchCount);
			edit.apply();

			// Ask for the notification permission on the second launch.
			if (launchCount == 2) {
				boolean has_permission = false;
				// POST_NOTIFICATIONS is a runtime permission only from API 33. Below that it is
				// granted at install, so it counts as held.
				if (Build.VERSION.SDK_INT >= 33) {
					if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
						has_permission = false;
					} else {
						has_permission = true;
					}
				} else {
					// Here we still mark it as true if we are below API level 33
					has_permission = true;
				}
				if (!has_permission) {
					boolean granted;
					if (Build.VERSION.SDK_INT >= 33) {
						if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
							granted = false;
						} else {
							granted = true;
						}
					} else {
						// Here we still mark it as true if we are below API level 33
						granted = true;
					}
					if (!granted) {
						if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							String[] perms = new String[1];
							perms[0] = Manifest.permission.POST_NOTIFICATIONS;
							// 1101 identifies this request when the result comes back.
							ActivityCompat.requestPermissions(this, perms, 1101);
						}
					}
				}
			} else {
					String[] params = new String[]{""};
					new MainAsyncTask(MainActivity.this, 2).execute(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Shows the list layout and hides the empty layout, dropping the filtered list.
	public static void showContent(MainActivity activity) {
		try {
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			// Callers reading filteredItems after this must handle null.
			activity.filteredItems = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void rateAppPrompt(MainActivity activity) {
		SharedPreferences ratedPrefs = activity.getSharedPreferences("rated", MODE_PRIVATE);
        // Once the app is marked rated, the prompt never shows and the counter stops changing.
        boolean isRated = ratedPrefs.getBoolean("isAppRated", false);
		if (!isRated) {

			SharedPreferences prefs = activity.getSharedPreferences("shareApp", MODE_PRIVATE);
			int counter = prefs.getInt("count_tracker", 0);
			
			SharedPreferences.Editor editor = prefs.edit();

			// Show the prompt on every sixth call.
			if (counter >= 5) {
				// The reset is stored even if building the dialog fails, since that exception is
				// swallowed and apply runs afterwards.
				editor.putInt("count_tracker", 0);

				try {
					MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity,
							R.style.sheet);
					ViewGroup viewGroup = activity.findViewById(android.R.id.content);
					View dialogView = LayoutInflater.from(activity).inflate(R.layout.sheet_bible_settings, viewGroup,
							false);
					Button btn_close = (Button) dialogView
							.findViewById(R.id.button_close_bible_setting);
					Button btn_rate = (Button) dialogView
							.findViewById(R.id.button_rate_dailyBook);
					TextView textLabel = (TextView) dialogView
							.findViewById(R.id.textView_myday_journal);
					textLabel.setLineSpacing(0, 1.2f);
					builder.setView(dialogView);

					final AlertDialog dialog = builder.create();
					btn_rate.setOnClickListener(
							new DialogActionListener(activity, dialog, 2));
					btn_close.setOnClickListener(
							new DismissListener(dialog, 0));

					dialog.show();
				} catch (Exception ex2) {

				}
			} else {
				counter++;
				editor.putInt("count_tracker", counter);
			}

			
			editor.apply();

		}
		
	}

	// Runs the pending task when logged in, otherwise starts the PendingAdd
	// service if the network is up and the service is not running yet.
	public static void startPendingAddService(MainActivity activity) {
		// When logged in, the mode-1 task runs and the service is never started.
		if (LoginActivity.isSigningIn) {
			String[] params = new String[]{""};
			new MainAsyncTask(activity, 1).execute(params);
			return;
		}
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getApplicationContext()
				.getSystemService("connectivity")).getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, and then nothing
		// starts.
		if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
			// Since API 26 this returns only the caller's own services, which is all this check
			// needs.
			for (ActivityManager.RunningServiceInfo info : ((ActivityManager) activity.getSystemService("activity"))
					.getRunningServices(Integer.MAX_VALUE)) {
				// An already running PendingAdd is not sent another start.
				if (PendingAdd.class.getName().equals(info.service.getClassName())) {
					return;
				}
			}
			activity.startService(new Intent(activity, PendingAdd.class));
		}
	}

	public final void updateTitle(String newTestament) {

		// Any other value leaves the current title unchanged.
		if (newTestament.equals("all")) {
			
			toolbar.setTitle("All Books");
		}
		if (newTestament.equals("old")) {
			toolbar.setTitle("Old Testament");
		}
		if (newTestament.equals("new")) {
			toolbar.setTitle("New Testament");
		}
	}

	public TextView titleView;

	public final void showVersionPicker() {
		try {
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.sheet);
			ViewGroup viewGroup = findViewById(android.R.id.content);
			View dialogView = LayoutInflater.from(this).inflate(R.layout.activity_version_picker_book, viewGroup,
					false);

			TextInputEditText search_layout = (TextInputEditText) dialogView
					.findViewById(R.id.search_book_et_ssl);
			ImageView clear_search_et_btn = (ImageView) dialogView
					.findViewById(R.id.clear_search_et_btn_mssl);
			TextView versionLabel = (TextView) dialogView
					.findViewById(R.id.myversion);
			Spinner typeFilterSpinner = (Spinner) dialogView
					.findViewById(R.id.version_spinner);

			TextView action = dialogView.findViewById(R.id.btnfact);
			TextView cancelButton = (TextView) dialogView
					.findViewById(R.id.action_cancel);

			RecyclerView rv = dialogView.findViewById(R.id.list_books);

			ConstraintLayout coverLayout = (ConstraintLayout) dialogView
					.findViewById(R.id.recyclerCoverView);

			String[] filter1 = new String[] { "All", "Old", "New" };
			// A one-element array, so the spinner listener and the action listener share one value
			// that either can write from inside a listener.
			final String[] myversion = new String[1];

			ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this,
					android.R.layout.simple_spinner_item, filter1);
			typeAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			typeFilterSpinner.setAdapter(typeAdapter);
			typeFilterSpinner
					.setOnItemSelectedListener(new VersePickerListener(myversion, filter1));

			versionLabel.setText(version.toUpperCase());

			// Not cancelable on either the builder or the dialog, so back and outside taps do
			// nothing and only the two buttons close it.
			builder.setCancelable(false);
			// A local list for the clear action, separate from the items field.
			final List items = new ArrayList<>();
			builder.setView(dialogView);

			final AlertDialog dialog = builder
					.create();
			action.setOnClickListener(
					new ActionClickListener(this, search_layout, myversion, dialog, 1));
			cancelButton.setOnClickListener(
					new DismissListener(dialog, 1));
			clear_search_et_btn.setOnClickListener(
					new ComponentClickListener(this,
							rv, items, search_layout));

			coverLayout.setOnClickListener(
					new ViewClickListener(rv, 6));

			dialog.setCancelable(false);
			dialog.show();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public final void refreshTabs() {
		// Cleared before the programmatic selection and not restored in this method. Selecting the
		// tab that is already selected reports a reselection, not a new selection.
		tabSelectionEnabled = false;
		if (testament.equals("all")) {
			TabLayout.Tab tab = tabLayout.getTabAt(0);
			Objects.requireNonNull(tab).select();
		}
		if (testament.equals("old")) {
			TabLayout.Tab tab = tabLayout.getTabAt(1);
			Objects.requireNonNull(tab).select();
		}
		if (testament.equals("new")) {
			TabLayout.Tab tab = tabLayout.getTabAt(2);
			Objects.requireNonNull(tab).select();
		}
	}

	public final int[] layoutAnimationIds = new int[]{
			R.anim.layout_animation_fall_down,
			R.anim.layout_animation_slide_right,
			R.anim.layout_animation_from_bottom,
			R.anim.layout_animation_slide_left};

	public boolean tabSelectionEnabled = true;
	public int selectedIndex = 0;
	
	public final void updateVersionTitle() {
		SharedPreferences bookVersionPrefs = this.getSharedPreferences(
				"bookVersion", MODE_PRIVATE);
		String currentVersion = bookVersionPrefs.getString("version", "kjv");
		// Needs optionsMenu, so this only works after onCreateOptionsMenu has run.
		MenuItem item = optionsMenu.findItem(R.id.like_button);
		if (currentVersion.equals("kjv")) {

			// The trailing ▼ sits after the version code. An unknown version leaves the title
			// unchanged.
			item.setTitle(" KJV\u25BC ");
		}
		if (currentVersion.equals("niv")) {

			item.setTitle(" NIV\u25BC ");
		}
		if (currentVersion.equals("amh")) {

			item.setTitle(" AMH\u25BC ");
		}
		if (currentVersion.equals("rsv")) {

			item.setTitle(" RSV\u25BC ");
		}
		if (currentVersion.equals("nkjv")) {

			item.setTitle(" NKJV\u25BC ");
		}
		if (currentVersion.equals("amp")) {

			item.setTitle(" AMP\u25BC ");
		}

	}

	public static int defaultValue;

	// Other names the book list's helpers use for the views and values above (set in onCreate).
	public ProgressBar loadingView;
	public RecyclerView bookRecyclerView;
	public List bookList;
	public VerseListAdapter bookAdapter;
	public SharedPreferences preferences;
	public View emptyView;
	public View mainContentView;

	// The version chosen in the version sheet, taken over by reloadVersion.
	public String currentVersion;

	// Verse search: the version searched, its results and the dialogs around them.
	public String selectedVersion;
	public List searchResults = new ArrayList();
	public int searchResultCount;
	public View searchResultsView;
	public AlertDialog searchDialog;
	public AlertDialog dialog;

	public boolean verseDialogShown = false;

	public final void applyTestament(String newTestament) {
		updateTitle(newTestament);
	}

	public final void refreshList() {
		reloadBooks();
	}

	public final void refreshUi() {
		refreshTabs();
	}

	public final void reloadVersion() {
		version = currentVersion;
		reloadBooks();
	}

	public final void refreshViews() {
		updateVersionTitle();
	}

	public final void openSearch() {
		selectedVersion = version;
		showVersionPicker();
	}

	public static void showPrompt(MainActivity activity) {
		rateAppPrompt(activity);
	}

	public static void onNavigationClick(MainActivity activity) {
		showContent(activity);
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();
		Class screen = null;
		if (id == R.id.nav_highlights) {
			screen = Highlights.class;
		} else if (id == R.id.nav_notes) {
			screen = NotesList.class;
		} else if (id == R.id.nav_bookmarks) {
			screen = BookMarkList.class;
		} else if (id == R.id.nav_history) {
			screen = VerseHistory.class;
		} else if (id == R.id.nav_topical) {
			screen = ShortTopicalBible.class;
		} else if (id == R.id.nav_names) {
			screen = BibleNames.class;
		} else if (id == R.id.nav_discipleship) {
			screen = DiscipleshipList.class;
		} else if (id == R.id.date_calender) {
			screen = VerseOfTheDay.class;
		} else if (id == R.id.bible_quiz) {
			preferences.edit().putBoolean("quiz", true).apply();
			screen = com.dalvitra.amharicbible.myquiz.MainActivity.class;
		} else if (id == R.id.nav_settings) {
			screen = Settings.class;
		} else if (id == R.id.nav_about) {
			screen = About.class;
		} else if (id == R.id.nav_rate) {
			rateApp();
		} else if (id == R.id.nav_share) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, "Get the latest Daily Offline Amharic & English Bible designed for easy Bible reading and Bible studies. \n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
			startActivity(Intent.createChooser(share, "Share via"));
		} else if (id == R.id.isnight1) {
			SharedPreferences dayNight = getSharedPreferences("day_night", MODE_PRIVATE);
			boolean night = !dayNight.getBoolean("IS_NIGHT", false);
			dayNight.edit().putBoolean("IS_NIGHT", night).apply();
			AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
		}
		if (screen != null) {
			startActivity(new Intent(this, screen));
		}
		drawerLayout.closeDrawer(GravityCompat.START);
		return true;
	}
}
