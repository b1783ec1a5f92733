/*
 * Runs the create and edit screen for a catalog item. getFormMode reads the mode from the
 * item.form.mode intent extra, and the mode decides the title, the menu and whether onCreate asks
 * the view model to load an existing item by id. onCreate wires the input listeners and subscribes
 * helper lambdas, each wrapped in an ObserverAdapter, to the view model's LiveData streams.
 * Gallery and camera results are passed to ItemFormViewModel.setImage. Menu actions read the form
 * back through buildCreateFields and queue create or update work on the view model, or ask for
 * delete confirmation in a dialog. onCreate must set the binding and viewModel fields before any
 * other method uses them.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;

import app.binding.ItemFormBinding;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.core.ui.BaseActivity;

import app.ui.common.ViewClickListener;

import app.currentbatch.DialogClickHandler;
import app.currentbatch.ViewClickHandler;

import app.ui.dialog2.GreenKeyDialogListener;

import itemcatalog.EditMode;

import app.itemform.CheckedChangeListener;
import app.itemform.CreateItemAction;
import app.itemform.DialogShowListener;
import app.itemform.ErrorDialogHandler;
import app.itemform.ErrorStateRenderer;
import app.itemform.FinishHandler;
import app.itemform.ItemFormBinder;
import app.itemform.ItemQuantitySetter;
import app.itemform.LoadItemAction;
import app.itemform.UpdateItemAction;

import java.io.InputStream;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.request.LifecycleExtKt;

import app.util2.CurrencyTextWatcher;

import app.viewmodel.BaseViewModel;
import app.viewmodel.SingleEventLiveData;

import kotlin.text.StringsKt;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.databinding.DataBindingUtil;
import kotlin.collections.CollectionsKt;

public final class ItemFormActivity extends BaseActivity {

    /**
     * Launches the camera preview contract; a returned bitmap goes to setImage.
     */
    public final ActivityResultLauncher cameraLauncher;

    /**
     * Launches the visual media picker; the chosen Uri is decoded and the bitmap passed to
     * setImage.
     */
    public final ActivityResultLauncher imagePickerLauncher;

    /**
     * Set in onCreate; each use checks it and throws UninitializedPropertyAccessException while it
     * is still null.
     */
    public ItemFormBinding binding;

    /**
     * Set in onCreate from initViewModel; the result callbacks, menu handlers and
     * buildCreateFields all read it and throw while it is still null.
     */
    public ItemFormViewModel viewModel;

    public static final int UNSET_VALUE = 0;

    /**
     * Both launchers are registered in the constructor because registerForActivityResult must be
     * called before the activity reaches the STARTED state.
     */
    public ItemFormActivity() {
        PickVisualMedia imageContract = new PickVisualMedia();
        ActivityResultCallback imageCallback = new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object resultObj) {
                try {
                    Uri resultUri = (Uri)resultObj;
                    // A null Uri means the user closed the picker without choosing, and then
                    // nothing happens.
                    if (resultUri != null) {
                        ItemFormActivity activity = ItemFormActivity.this;
                        ContentResolver resolver = activity.getContentResolver();
                        InputStream inputStream = resolver != null ? resolver.openInputStream(resultUri) : null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // inSampleSize 2 keeps every second pixel in each direction, so a 4000 x
                        // 3000 photo decodes as 2000 x 1500, a quarter of the pixels; setImage may
                        // still shrink it further.
                        options.inSampleSize = 2;
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                        } finally {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }
                        // decodeStream returns null for data it cannot decode, and the result is
                        // then dropped.
                        if (bitmap != null) {
                            ItemFormViewModel viewModel = activity.viewModel;
                            if (viewModel != null) {
                                viewModel.setImage(bitmap);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                } catch (Throwable throwable) {
                    // Any failure, including an IOException from openInputStream, is rethrown
                    // unchanged through sneakyThrow.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions such as those of openInputStream without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };

        this.imagePickerLauncher = registerForActivityResult(imageContract, imageCallback);

        ActivityResultContracts.TakePicturePreview cameraContract = new ActivityResultContracts.TakePicturePreview();
        ActivityResultCallback cameraCallback = new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object resultObj) {
                Bitmap bitmap = (Bitmap)resultObj;
                // TakePicturePreview yields null when the user cancels, so no image is set then.
                if (bitmap != null) {
                    ItemFormViewModel viewModel = ItemFormActivity.this.viewModel;
                    if (viewModel != null) {
                        viewModel.setImage(bitmap);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        };
        this.cameraLauncher = registerForActivityResult(cameraContract, cameraCallback);
    }

    /**
     * Reads the form into an Item.CreateFields for both create and update. The category list is
     * empty unless the selected category is CategorySelected, in which case it holds one
     * Item.Category with that id. The stock value comes from the view model's quantity field
     * rather than a text field, and the status is always ACTIVE.
     */
    public final Item.CreateFields buildCreateFields() {
        ItemFormBinding formBinding = this.binding;
        if (formBinding != null) {
            ItemFormViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                ItemFormViewModel.CategoryOption categoryOption = viewModel.selectedCategory.getValue();
                ItemFormViewModel.CategoryOption.CategorySelected selected = categoryOption instanceof ItemFormViewModel.CategoryOption.CategorySelected ? (ItemFormViewModel.CategoryOption.CategorySelected)categoryOption : null;
                String categoryId = selected != null ? selected.categoryId : null;

                List categoryList;
                categoryList = categoryId == null ? EmptyList.INSTANCE : CollectionsKt.listOf(new Item.Category(categoryId));
                String name = formBinding.nameText.getText().toString();
                String sku = formBinding.skuText.getText().toString();
                ItemFormViewModel vm = this.viewModel;
                if (vm != null) {
                    int stock = vm.quantity;

                    boolean taxable = formBinding.taxableSwitch.isChecked();
                    Item.ItemStatus status = Item.ItemStatus.ACTIVE;
                    ItemFormBinding binding = this.binding;
                    if (binding != null) {
                        String inventoryStr = binding.quantityText.getText().toString();
                        boolean trackInv = binding.trackInventorySwitch.isChecked();

                        // Inventory count stays 0 unless tracking is on and the StringsKt.isBlank check on
                        // the text is false. Only then is the text parsed as a long.
                        long parsedCount = 0L;
                        long inventoryCount = parsedCount;
                        // Text that is not a whole number, such as 2.5, makes Long.parseLong throw
                        // NumberFormatException out of this method.
                        if (!StringsKt.isBlank(inventoryStr) && trackInv) {
                            parsedCount = Long.parseLong(inventoryStr);
                            inventoryCount = parsedCount;
                        }
                        // Read again from the same switch as a boxed Boolean, so it matches
                        // trackInv above.
                        Boolean trackInventory = formBinding.trackInventorySwitch.isChecked();

                        return new Item.CreateFields(name, sku, stock, taxable, status, inventoryCount, trackInventory, categoryList);
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Order matters: the binding must be inflated and the view model created before the edit-mode
     * load and before any listener or observer is attached, because each later step reads these
     * two fields.
     */
    @Override
    public void onCreate(Bundle bundle) {
        EditMode formMode;
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and then set as the content view, so the binding's root fills
        // the screen.
        ItemFormBinding inflatedBinding = (ItemFormBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_item_form, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());

        // initViewModel comes from the base activity, and its result is cast, so it must produce
        // an ItemFormViewModel.
        viewModel = (ItemFormViewModel)initViewModel();

        // Only edit mode loads an existing item. The id comes from the initial.item.id.extra
        // extra, and if the intent, its extras or that key is missing, onCreate throws
        // NoSuchElementException.
        if (getFormMode() == EditMode.EDIT) {
            ItemFormViewModel vm = this.viewModel;
            if (vm != null) {
                Intent intent = getIntent();
                String itemId = null;
                if (intent != null) {
                    Bundle extras = intent.getExtras();

                    if (extras != null) {
                        itemId = extras.getString("initial.item.id.extra");
                    } else {
                        itemId = null;
                    }
                }
                if (itemId != null) {
                    // The load action goes through addDisposable, the same path the create and
                    // update menu actions use.
                    LoadItemAction loadAction = new LoadItemAction(vm, itemId);
                    vm.addDisposable(loadAction);
                } else {
                    throw new NoSuchElementException("item id not found");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }

        ItemFormBinding binding = this.binding;
        if (binding != null) {
            EditText priceTextField = binding.priceText;

            ItemQuantitySetter setter = new ItemQuantitySetter(this);
            // The price field gets a CurrencyTextWatcher that reports through an
            // ItemQuantitySetter bound to this activity.
            CurrencyTextWatcher watcher = new CurrencyTextWatcher(priceTextField, setter);
            priceTextField.addTextChangedListener(watcher);
            // A tap on the image area runs ViewClickHandler with this activity; the category row
            // below uses ViewClickListener in the same way.
            ViewClickHandler imageClickHandler = new ViewClickHandler(1, this);

            binding.itemImageLayout.setOnClickListener(imageClickHandler);

            ViewClickListener categoryClickListener = new ViewClickListener(2, this);

            binding.categorySelectionLayout.setOnClickListener(categoryClickListener);
            // The inventory switch listener gets the binding instead of the activity.
            CheckedChangeListener trackSwitchListener = new CheckedChangeListener(0, binding);

            binding.trackInventorySwitch.setOnCheckedChangeListener(trackSwitchListener);
            ItemFormViewModel vm = viewModel;

            if (vm != null) {
                ItemFormBinder binder = new ItemFormBinder(this);
                ObserverAdapter adapter = new ObserverAdapter(binder);

                // Each observer uses this activity as its LifecycleOwner, so LiveData delivers
                // only while the screen is at least started and removes the observer when it is
                // destroyed.
                vm.itemSaved.observe(this, adapter);

                ItemFormViewModel vm2 = viewModel;
                if (vm2 != null) {
                    ImageBinder imageBinder = new ImageBinder(binding, this);
                    ObserverAdapter imageAdapter = new ObserverAdapter(imageBinder);

                    // Image updates posted by setImage reach ImageBinder here.
                    vm2.imageUpdates.observe(this, imageAdapter);

                    ItemFormViewModel vm3 = viewModel;
                    if (vm3 != null) {
                        LiveData categoryLiveData = vm3.selectedCategory;
                        CategoryLabelBinder categoryLabelBinder = new CategoryLabelBinder(binding, this);
                        ObserverAdapter categoryAdapter = new ObserverAdapter(categoryLabelBinder);

                        // selectedCategory starts as CategoryUnassigned, so the label shows the
                        // unassigned text as soon as this observer attaches.
                        categoryLiveData.observe(this, categoryAdapter);

                        ItemFormViewModel vm4 = viewModel;
                        if (vm4 != null) {
                            LiveData loadingLiveData = vm4.loadingState;
                            ErrorStateRenderer errorStateRenderer = new ErrorStateRenderer(binding);
                            ObserverAdapter loadingAdapter = new ObserverAdapter(errorStateRenderer);

                            // loadingState starts as Clear and ErrorStateRenderer renders each
                            // value.
                            loadingLiveData.observe(this, loadingAdapter);

                            ItemFormViewModel vm5 = viewModel;
                            if (vm5 != null) {
                                SingleEventLiveData categoryOptionsLiveData = vm5.categoryOptions;
                                CategoryPickerDialog dialog = new CategoryPickerDialog(this);
                                ObserverAdapter dialogAdapter = new ObserverAdapter(dialog);

                                // Each category list posted to categoryOptions opens a new picker
                                // dialog.
                                categoryOptionsLiveData.observe(this, dialogAdapter);

                                ItemFormViewModel vm6 = viewModel;
                                if (vm6 != null) {
                                    BaseViewModel baseViewModel = vm6;

                                    ErrorDialogHandler dialogHandler = new ErrorDialogHandler(this);

                                    // dialogEvent belongs to BaseViewModel and is observed through
                                    // observeWithLifecycle instead of an ObserverAdapter.
                                    LifecycleExtKt.observeWithLifecycle(baseViewModel.dialogEvent, this,
                                        dialogHandler);

                                    ItemFormViewModel vm7 = viewModel;
                                    if (vm7 != null) {
                                        SingleEventLiveData dismissLiveData = vm7.dismissEvent;
                                        FinishHandler finishHandler = new FinishHandler(this);
                                        ObserverAdapter finishAdapter = new ObserverAdapter(finishHandler);

                                        // A dismiss event closes the screen through FinishHandler.
                                        dismissLiveData.observe(this, finishAdapter);

                                        ItemFormBinding bindingForToolbar = this.binding;
                                        if (bindingForToolbar != null) {
                                            setSupportActionBar(bindingForToolbar.toolbar);

                                            ActionBar actionBar = getSupportActionBar();
                                            if (actionBar != null) {
                                                ActionBar actionBarRef = actionBar;

                                                formMode = getFormMode();

                                                int titleRes;
                                                // The title follows the mode: CREATE and EDIT each
                                                // have their own string, and the default branch
                                                // throws for any other value.
                                                switch (formMode) {
                                                    case CREATE:
                                                        titleRes = R.string.lbl_create_item;
                                                        break;
                                                    case EDIT:
                                                        titleRes = R.string.lbl_edit_item;
                                                        break;
                                                    default:
                                                        throw new NoWhenBranchMatchedException();
                                                }

                                                String titleStr = getString(titleRes);

                                                actionBarRef.setTitle(titleStr);
                                                // Shows the up arrow; a tap on it arrives as
                                                // android.R.id.home in onOptionsItemSelected, which
                                                // finishes the activity.
                                                actionBarRef.setDisplayHomeAsUpEnabled(true);
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Picks the create menu or the modify menu by mode, so the actions offered match getFormMode;
     * returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        EditMode mode = getFormMode();

        int resMenuId;
        switch (mode) {
            case CREATE:
                resMenuId = R.menu.menu_item_catalog_create;
                break;
            case EDIT:
                resMenuId = R.menu.menu_item_catalog_modify;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        getMenuInflater().inflate(resMenuId, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each branch except the default returns true, which tells the framework the item was
        // handled.
        boolean handled = true;

        Intrinsics.checkNotNullParameter(menuItem, "item");

        // The keyboard is hidden before any action, including ones passed to the superclass.
        this.hideKeyboard();
        int itemId = menuItem.getItemId();

        switch (itemId) {
            case android.R.id.home:
                finish();
                return handled;

            case R.id.action_create: {
                ItemFormViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The fields are read at the moment of the tap and handed, with the view
                    // model, to CreateItemAction, which goes to addDisposable.
                    Item.CreateFields createFields = this.buildCreateFields();
                    CreateItemAction createAction =
                        new CreateItemAction(viewModel, createFields);

                    viewModel.addDisposable(createAction);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return handled;
            }

            case R.id.action_delete: {
                // Deletion needs confirmation: the positive button runs DialogClickHandler with
                // this activity, and the negative button has no listener, so it only closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(this.getString(R.string.ask_delete_item))
                    .setPositiveButton(this.getString(R.string.delete), new DialogClickHandler(1, this))
                    .setNegativeButton(this.getString(R.string.lbl_cancel),
                        null);
                Intrinsics.checkNotNullExpressionValue(builder, "Builder(this)\n          \u2026       null\n            )");

                builder.setOnKeyListener(new GreenKeyDialogListener());

                AlertDialog dialog = builder.create();
                // Once the dialog is on screen, the show listener gets both the activity and the
                // dialog.
                dialog.setOnShowListener(new DialogShowListener(this, dialog));
                dialog.show();
                return handled;
            }

            case R.id.action_update: {
                ItemFormViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    // The fields are built before the selectedItem check; while selectedItem is
                    // null the tap does nothing else and still returns true.
                    Item.CreateFields createFields = this.buildCreateFields();
                    Item item = viewModel2.selectedItem;

                    if (item != null) {
                        UpdateItemAction updateAction =
                            new UpdateItemAction(viewModel2, item, createFields);

                        viewModel2.addDisposable(updateAction);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return handled;
            }

            default:
                // Other ids go to the superclass, and its return value is passed through.
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Reads the mode string from the item.form.mode extra and maps it with
     * EditMode.Companion.find. A missing intent, extras or key passes null to find. Whenever find
     * returns null, this throws IllegalArgumentException with the EditMode class name followed by
     * not found. The intent is read again on each call from onCreate and onCreateOptionsMenu.
     */
    public final EditMode getFormMode() {
        String raw = null;
        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                raw = bundle.getString("item.form.mode");
            } else {
                raw = null;
            }
        } else {
            raw = null;
        }

        EditMode found = EditMode.Companion.find(raw);

        if (found != null) {
            return found;
        }

        String message = EditMode.class.getSimpleName() + " not found";
        throw new IllegalArgumentException(message);
    }
}
