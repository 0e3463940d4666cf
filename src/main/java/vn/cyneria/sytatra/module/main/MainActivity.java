/*
 * Runs the home screen: a staggered grid of saved drafts, a header row and template posters, plus
 * a one-time premium purchase. Posts are loaded off the main thread into the shared items list,
 * which the adapter reads directly, so every list change here is followed by a matching adapter
 * notify call. Tapping a poster opens the editor, and the edited TextArt comes back as an EventBus
 * event. That event is either inserted at the top or replaces the draft named by editingIndex,
 * after which the leading drafts are written to preferences as JSON. Billing connects in onCreate
 * and re-queries purchases on each resume, and PostItApp's ready flag decides whether the premium
 * prompt or the gift view is shown.
 */
package vn.cyneria.sytatra.module.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import base.BaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import decoration.SpacingItemDecoration;

import app.sytatra.util.AssetReader;
import app.sytatra.util.SpanUtils;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.cyneria.sytatra.PostItApp;
import vn.cyneria.sytatra.R;
import vn.cyneria.sytatra.model.Attribute;
import vn.cyneria.sytatra.model.Background;
import vn.cyneria.sytatra.model.Gradient;
import vn.cyneria.sytatra.model.PresetGradient;
import vn.cyneria.sytatra.model.Span;
import vn.cyneria.sytatra.model.Templates;
import vn.cyneria.sytatra.model.Text;
import vn.cyneria.sytatra.model.TextArt;
import vn.cyneria.sytatra.module.about.AboutActivity;
import vn.cyneria.sytatra.module.editor.EditorActivity;
import vn.cyneria.sytatra.module.premiumgift.PremiumGiftActivity;
import vn.cyneria.sytatra.span.CustomTypefaceSpan;
import vn.cyneria.sytatra.view.SlantedTextView;

public class MainActivity extends BaseActivity implements TemplateAdapter.ItemActionListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    private final Gson gson = new Gson();
    private TemplateAdapter adapter;
    /**
     * Backing list handed to TemplateAdapter by reference. Its order is drafts (or the guide),
     * then one header placeholder with no TextArt, then custom and built-in templates. Each change
     * is paired with an adapter notify call so positions stay in sync.
     */
    private final List<PostItem> items = new ArrayList<>();
    /**
     * Holds the post-loading subscription so onDestroy can cancel it and stop items being added to
     * a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BillingClient billingClient;
    /**
     * Set once the SKU query for the premium product returns a non-empty list; until then
     * launchBillingFlow only shows a toast.
     */
    private SkuDetails skuDetails;
    /**
     * Index of the draft being edited, or -1 when the editor's result should be inserted as a new
     * post at the top. It is set by onItemClick, reset by createNewPost and read when the editor's
     * TextArt event arrives.
     */
    private int editingIndex = -1;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager;
    View premiumPromptView;
    View premiumGiftView;
    View contentView;
    SlantedTextView premiumPriceView;

    /**
     * Receives the results the billing client reports for purchase flows. A successful PURCHASED
     * entry unlocks premium and is acknowledged, while any non-OK result or null list clears the
     * ready flag. The premium views are refreshed at the end in both cases.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener =
            new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(BillingResult billingResult,
                              List<Purchase> purchases) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                            && purchases != null) {
                        for (Purchase purchase : purchases) {
                            Log.d(TAG, "onPurchasesUpdated: " + purchase.getPurchaseState());
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                              // Resets the grid padding from dimension resources once premium is
                              // bought; the bottom edge uses its own resource.
                              int halfPadding = getResources().getDimensionPixelSize(R.dimen.recycler_item_half_decoration);
                              int bottomPadding =
                                    getResources().getDimensionPixelSize(R.dimen.main_recycler_view_padding_bottom);
                              recyclerView.setPadding(
                                    halfPadding,
                                    halfPadding,
                                    halfPadding,
                                    bottomPadding);
                                PostItApp.setReady(true);
                                // Acknowledgement runs after the flag is set, so the UI unlocks
                                // without waiting for that round trip.
                                acknowledgePurchase(purchase);
                            }
                        }
                    } else {
                        // Handle error codes.
                        int code = billingResult.getResponseCode();
                        checkPremium();
                        PostItApp.setReady(false);
                    }
                    // Runs after both branches so the prompt and gift views match whatever the
                    // flag now holds.
                    updatePremiumViews();
                }
            };

    /**
     * Logs the outcome of an acknowledgement; the premium flag has already been set before this
     * runs.
     */
    AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            Log.w(TAG, "onAcknowledgePurchaseResponse " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new layout manager is built so the span count is read again from resources, which can
        // be qualified per configuration such as orientation.
        setupLayoutManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recycler_view);
        premiumPromptView = findViewById(R.id.view_get_premium);
        premiumGiftView = findViewById(R.id.txt_premium_gift);
        contentView = findViewById(R.id.lay_content);
        premiumPriceView = findViewById(R.id.txt_premium_price);

        findViewById(R.id.btn_add_poster).setOnClickListener(this::onAddPosterClicked);
        findViewById(R.id.txt_about).setOnClickListener(this::onAboutClicked);
        premiumPromptView.setOnClickListener(this::onPremiumPriceClicked);
        premiumGiftView.setOnClickListener(this::onPremiumGiftClicked);
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: the adapter must exist before loaded posts arrive, since each one calls
        // adapter.notifyItemInserted.
        setupRecyclerView();
        subscribePosts();
        handleIncomingShare();
        checkPremium();
        startBillingConnection();
        // Shows the prompt or gift view from the cached flag straight away, before any billing
        // response arrives.
        updatePremiumViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the loading subscription so no more items are appended after destruction.
        disposables.dispose();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks owned purchases every time the screen resumes, so a purchase shows up without
        // a restart.
        queryPurchases(false);
    }

    /**
     * Called by EventBus with the TextArt produced by the editor. With editingIndex -1 the post is
     * prepended at position 0 and the grid scrolls to it; otherwise the draft at editingIndex is
     * replaced in place. New posts go to the front because savePosts stops at the first non-draft
     * item.
     */
    @Subscribe
    public void onTextArtEventCome(TextArt textArt) {
        if (editingIndex == -1) {
            items.add(0, toPostItem(textArt));
            adapter.notifyItemInserted(0);
            recyclerView.scrollToPosition(0);
        } else if (editingIndex < items.size()) {
            items.set(editingIndex, toPostItem(textArt));
            adapter.notifyItemChanged(editingIndex);
            recyclerView.scrollToPosition(editingIndex);
        }
        savePosts();

    }

    private void onAddPosterClicked(View view) {
        addDefaultPoster();
    }

    private void onAboutClicked(View view) {
        openAbout();
    }

    private void onPremiumPriceClicked(View view) {
        launchBillingFlow();
    }

    private void onPremiumGiftClicked(View view) {
        openPremiumGift();
    }

    private void checkPremium() {
        PostItApp.isReady();
    }

    /**
     * Creates the billing client once and connects it. On a successful setup it queries existing
     * purchases, which in turn loads the premium price when nothing is owned.
     */
    private void startBillingConnection() {

        // Establish connection to billing client
        if (billingClient == null) {
            // Built only when null, so repeated calls reuse one client and its purchase listener.
            billingClient = BillingClient.newBuilder(this)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other setup result leaves the price unloaded, so launchBillingFlow keeps
                // showing its toast until a later query, for example from onResume, fills
                // skuDetails.
                if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)) {
                    queryPurchases(true);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });
    }

    /**
     * Reads posts on the io scheduler and delivers each one on the main thread. There each item is
     * appended and announced to the adapter one at a time, so the grid fills progressively in
     * emission order.
     */
    private void subscribePosts() {
        disposables.add(loadPosts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PostItem>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(PostItem result) {
                        addItem(result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Appends at the end and notifies just that position, keeping the emission
                    // order: drafts, header, custom templates, built-in templates.
                    public void addItem(PostItem postItem) {
                        items.add(postItem);
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                })
        );
    }

    /**
     * Builds an Observable that, on each subscription, emits PostItems in display order. Saved
     * drafts from preferences come first, or the bundled guide when there are none, followed by
     * one empty header item. Next come the custom template file if PostItApp reports one, then the
     * bundled templates asset. An exception thrown while parsing reaches the observer's onError
     * through Observable.create.
     */
    private Observable<PostItem> loadPosts() {
        return Observable.create(new ObservableOnSubscribe<PostItem>() {
            @Override
            public void subscribe(ObservableEmitter<PostItem> emitter) {
                // Clears the shared list before emitting again, so a second subscription would not
                // duplicate items.
                items.clear();
                boolean hasDraft = false;
                SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
                // savePosts stores the drafts as one Templates JSON under this key. Each restored
                // TextArt is flagged as a draft again so later saves keep it.
                if (pref.contains("pref_draft_style")) {
                    String draftStyles = pref.getString("pref_draft_style", "");
                    if (!TextUtils.isEmpty(draftStyles)) {
                        Templates draftStyle = gson.fromJson(draftStyles, Templates.class);
                        if (draftStyle != null && draftStyle.getTemplates() != null && !draftStyle.getTemplates().isEmpty()) {
                            for (TextArt textArt : draftStyle.getTemplates()) {
                                hasDraft = true;
                                textArt.setDraft(true);
                                emitter.onNext(toPostItem(textArt));
                            }
                        }
                    }
                }

                // The guide is shown only when no draft was restored. It is built without
                // proportional sizing and marked as a draft PostItem so the adapter gives it a
                // full-width row; a missing or unreadable guide asset is logged and skipped.
                if (!hasDraft) {
                    try {
                        TextArt textArt = loadTextArt("guide");
                        PostItem postItem = buildPostItem(textArt, false);
                        postItem.setDraft(true);
                        emitter.onNext(postItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Placeholder with no TextArt: the adapter renders it as a header row, swiping is
                // disabled for it, and savePosts stops at it.
                emitter.onNext(new PostItem());
                if (PostItApp.hasTemplate()) {
                    String fileName = PostItApp.getTemplateFilePath();
                    Templates customTemplate = null;
                    // The reader is closed automatically; on an IO error customTemplate stays null
                    // and the custom section is skipped.
                    try (FileReader reader = new FileReader(fileName)) {
                        customTemplate = gson.fromJson(reader, Templates.class);
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                    if (customTemplate != null && customTemplate.getTemplates() != null) {
                        for (TextArt textArt : customTemplate.getTemplates()) {
                            emitter.onNext(toPostItem(textArt));
                        }
                    }
                }

                // Bundled templates come last; a null parse result emits nothing.
                Templates predefined = gson.fromJson(AssetReader.readAsset(getApplicationContext(), "templates"), Templates.class);
                if (predefined != null && predefined.getTemplates() != null) {
                    for (TextArt textArt : predefined.getTemplates()) {
                        emitter.onNext(toPostItem(textArt));
                    }
                }
            }
        });
    }

    /**
     * Grid posts use the proportional span builder; in this class only the guide uses the plain
     * one.
     */
    private PostItem toPostItem(TextArt textArt) {
        return buildPostItem(textArt, true);
    }

    /**
     * Turns the model into what a card draws: a GradientDrawable from the background settings and
     * a SpannableString from the text spans. The TextArt is kept so the post can be edited and
     * saved later.
     */
    private PostItem buildPostItem(TextArt textArt, boolean proportional) {
        GradientDrawable background = SpanUtils.createBackgroundDrawable(textArt.getBackground());
        SpannableString spannableString = proportional ? SpanUtils.buildProportionalSpannableString(textArt.getText()) : SpanUtils.buildSpannableString(textArt.getText());
        return new PostItem(spannableString, background, textArt);
    }

    /**
     * Parses one TextArt from a bundled asset by name; a parse failure throws to the caller.
     */
    private TextArt loadTextArt(String templateName) {
        return gson.fromJson(AssetReader.readAsset(getApplicationContext(), templateName), TextArt.class);
    }

    /**
     * When the app is opened through a plain-text share, the shared text goes straight into a new
     * post in the editor.
     */
    private void handleIncomingShare() {
        String textToImport = getSharedText();
        if (!TextUtils.isEmpty(textToImport)) {
            createNewPost(textToImport);
        }
    }

    private void setupLayoutManager() {
        int spanCount = getResources().getInteger(R.integer.stag_grid_span_count);
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setupRecyclerView() {
        setupLayoutManager();

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.recycler_item_decoration)));
        // Swiping either way deletes the post at once, with undo offered through deletePost's
        // snackbar; dragging is disabled.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) { // Swipe only
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                int position = viewHolder.getAdapterPosition();
                deletePost(position);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    // Fades the card as it slides, with a floor of 0.2. On a 400 px wide item, dX
                    // 200 gives 0.5, while dX 360 gives 0.1, which is raised to 0.2. Translation
                    // is set by hand because the default drawing is bypassed in this branch.
                    float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                    if (alpha > 0.2f) {
                        alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
                    }
                    else {
                        alpha = 0.2f;
                    }
                    viewHolder.itemView.setAlpha(alpha);
                    viewHolder.itemView.setTranslationX(dX);
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                // Only items carrying a TextArt can be swiped, so the header placeholder stays
                // put; returning 0 disables swiping for that row. The position check skips holders
                // no longer bound to a position (-1).
                int pos = viewHolder.getAdapterPosition();
                if (pos > -1 && items.get(pos).getTextArt() != null) {
                    return super.getSwipeDirs(recyclerView, viewHolder);
                }
                return 0;
            }

        });
        // specify an adapter
        adapter = new TemplateAdapter(items, this);
        recyclerView.setAdapter(adapter);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * A long press offers a one-entry Delete menu and consumes the event.
     */
    @Override
    public boolean onItemLongClick(int position) {
        showDeleteMenu(position);
        return true;
    }

    @Override
    public void onItemClick(int position) {
        // getAdapterPosition can be -1 for a holder being removed, so out-of-range positions are
        // dropped.
        if (position < 0 || position >= items.size()) {
            return;
        }
        TextArt textArt = items.get(position).getTextArt();
        openEditor(textArt, false);
        // Editing a draft replaces it when the result comes back. Editing a template gives -1, so
        // the result becomes a new draft at the top and the template stays.
        editingIndex = textArt.isDraft() ? position : -1;
    }

    /**
     * Passes the TextArt as a Parcelable plus a new-post flag. The editor's result arrives later
     * through onTextArtEventCome rather than as an activity result.
     */
    private void openEditor(TextArt textArt, boolean isNewPost) {
        Intent intent = new Intent(MainActivity.this, EditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("object_key", textArt);
        bundle.putBoolean("is_new_key", isNewPost);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds a draft TextArt around the given text, with a random linear gradient from the
     * gradients asset and, for non-empty text, one random bundled font. It opens the editor as a
     * new post and resets editingIndex so the result is prepended.
     */
    private void createNewPost(String inputText) {
        //create new post
        //fill random background
        String gradientData = AssetReader.readAsset(this, "gradients");
        List<PresetGradient> presetGradients = new Gson().fromJson(gradientData, new TypeToken<List<PresetGradient>>() {
        }.getType());
        Random random = new Random();
        // The gradients asset must hold at least one entry, because Random.nextInt throws for a
        // bound of zero.
        int randomGradient = random.nextInt(presetGradients.size());

        Gradient gradient = new Gradient();
        gradient.setType("linear");
        // The angle is a random integer from 0 to 7.
        gradient.setAngle(random.nextInt(8));
        gradient.setColors(presetGradients.get(randomGradient).getColors());

        Background background = new Background();
        background.setGradient(gradient);
        background.setShape("rectangle");

        TextArt newPost = new TextArt();
        newPost.setBackground(background);

        Text text = new Text();
        text.setText(inputText);
        if (!TextUtils.isEmpty(inputText)) {
            try {
                // Fonts are listed from the asset font folder. If listing fails or the folder is
                // empty, the text gets no typeface span.
                String[] fonts = getAssets().list("font");
                if (fonts != null && fonts.length > 0) {
                    Span span = new Span();
                    List<Attribute> attributes = new ArrayList<>(1);
                    attributes.add(new Attribute("typeface", fonts[random.nextInt(fonts.length)]));

                    // The span is identified by CustomTypefaceSpan's simple class name, so that
                    // name becomes part of the stored post data.
                    span.setName(CustomTypefaceSpan.class.getSimpleName());
                    span.setApplyFor("(^.*$)");
                    span.setAttributes(attributes);
                    List<Span> spans = new ArrayList<>(1);
                    spans.add(span);
                    text.setSpan(spans);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        newPost.setText(text);
        newPost.setDraft(true);
        openEditor(newPost, true);
        editingIndex = -1;
    }

    /**
     * Returns EXTRA_TEXT only for an ACTION_SEND intent typed text/plain, and an empty string
     * otherwise. The extra itself may be null, which handleIncomingShare's isEmpty check also
     * treats as empty.
     */
    private String getSharedText() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                return intent.getStringExtra(Intent.EXTRA_TEXT);
            }
        }
        return "";
    }

    public void openAbout() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    /**
     * The new post starts with the hint string as its text, so a non-empty hint also picks up a
     * random font.
     */
    public void addDefaultPoster() {
        createNewPost(getString(R.string.default_input_text_hint));
    }

    public void openPremiumGift() {
        Intent intent = new Intent(this, PremiumGiftActivity.class);
        startActivity(intent);
    }

    /**
     * Needs skuDetails from queryPurchases, and until that has loaded the user only gets a short
     * toast. The purchase outcome arrives in purchasesUpdatedListener, not here; the returned
     * result is only logged.
     */
    public void launchBillingFlow() {
        if (skuDetails != null) {
            BillingFlowParams params =
                    BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build();

            // Launch the billing flow
            BillingResult billingResult = billingClient.launchBillingFlow(this, params);
            Log.d(TAG, "launchBillingFlow with response " + billingResult.getResponseCode());
        } else {
            Toast.makeText(this, "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ready means premium: the buy prompt is hidden and the gift entry shown, and the reverse
     * otherwise.
     */
    private void updatePremiumViews() {
        boolean isPremium = PostItApp.isReady();
        if (isPremium) {
            premiumPromptView.setVisibility(View.GONE);
            premiumGiftView.setVisibility(View.VISIBLE);
        } else {
            premiumPromptView.setVisibility(View.VISIBLE);
            premiumGiftView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the billing client for owned in-app purchases. If one whose first product is
     * premium_postery exists, premium is enabled and the views are updated. Otherwise, including
     * after a failed query, the premium product's details are fetched so its price can be shown
     * and a purchase launched. The method returns before any result arrives.
     */
    private boolean queryPurchases(boolean showNotFoundToast) {
        if (billingClient == null) {
            return false;
        }
        QueryPurchasesParams param = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build();

        billingClient.queryPurchasesAsync(param, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    boolean hasPurchase = false;
                    for (Purchase purchase : list) {
                        // Only the first product id of each purchase is compared.
                        if ("premium_postery".equals(purchase.getProducts().get(0))) {
                            hasPurchase = true;
                            PostItApp.setReady(true);
                            updatePremiumViews();
                            break;
                        }
                    }
                    if (hasPurchase) {
                        return;
                    }
                }

                // Reached when the query failed or found no premium purchase.
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList("premium_postery"))
                        .setType("inapp");
                Log.d(TAG, "querySkuDetailsAsync");
                billingClient.querySkuDetailsAsync(params.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                          List<SkuDetails> skuDetailsList) {
                                // The first detail entry supplies both the price on the slanted
                                // label and the SkuDetails used by launchBillingFlow; a null or
                                // empty list leaves both unchanged.
                                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                    Log.d(TAG, "sku detail " + skuDetailsList.get(0).getSku());
                                    premiumPriceView.setSlantedText(skuDetailsList.get(0).getPrice());
                                    skuDetails = skuDetailsList.get(0);
                                }
                            }
                        });
            }
        });
        return false;
    }

    /**
     * The position is captured when the menu opens, and choosing Delete removes that index through
     * deletePost.
     */
    private void showDeleteMenu(final int position) {
        final CharSequence[] options = {"Delete"};
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setCancelable(true);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //delete at position
                deletePost(position);
            }
        });
        builder.show();
    }

    /**
     * Removes the post at once, saves, and shows a snackbar whose undo puts the same object back
     * at the same index and saves again. Deleting a built-in template only hides it until the next
     * load, because savePosts keeps drafts alone and templates are re-read from assets.
     */
    private void deletePost(final int position) {
        final PostItem removedPost = items.remove(position);
        adapter.notifyItemRemoved(position);

        Snackbar snackbar = Snackbar
                .make(contentView, R.string.post_deleted, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.undo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                items.add(position, removedPost);
                adapter.notifyItemInserted(position);

                // scroll to the deleted item
                if (position == 0) {
                    // Only a restore at the top scrolls, bringing the re-inserted first item back
                    // into view.
                    recyclerView.scrollToPosition(position);
                }
                savePosts();
            }
        });
        snackbar.show();
        savePosts();
    }

    /**
     * Saves the run of leading items whose TextArt is flagged as a draft, as one Templates JSON
     * under the key loadPosts reads. The loop stops at the first non-draft, usually the header, so
     * drafts placed anywhere else are not saved. With no leading drafts an empty Templates is
     * written, and loadPosts then shows the guide.
     */
    private void savePosts() {
        Templates customStyle = new Templates();
        for (int i = 0; i < items.size(); i++) {
            PostItem item = items.get(i);
            // The TextArt's own draft flag decides this, not PostItem.isDraft.
            if (item.getTextArt() != null && item.getTextArt().isDraft()) {
                customStyle.getTemplates().add(item.getTextArt());
            } else {
                // drafts are kept at the start of the list
                break;
            }
        }
        String json = new Gson().toJson(customStyle);
        getPreferences(Context.MODE_PRIVATE).edit()
                .putString("pref_draft_style", json)
                .apply();
    }

    /**
     * Acknowledges a purchased item that is not yet acknowledged; pending or already acknowledged
     * purchases are left alone.
     */
    private void acknowledgePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
            }
        }
    }
}
