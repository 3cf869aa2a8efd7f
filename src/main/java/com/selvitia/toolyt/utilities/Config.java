package com.selvitia.toolyt.utilities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.selvitia.toolyt.R;
import com.selvitia.toolyt.activities.BaseActivity;
import com.selvitia.toolyt.models.FilterMenusModel;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide constants (intent extra keys, image base addresses, the shared list filter) and static
 * helpers for pickers, form views, camera and gallery, files and the running-visit timer.
 * Dates are written to views as yyyy-MM-dd, the form getDateInLong and the server read.
 */
public class Config {

    // Intent extra keys
    public static final String FORM_ID = "form_id";
    public static final String FORM_VALUE_ID = "form_value_id";
    public static final String FORM_STATUS = "form_status";
    public static final String TYPE = "element_type";
    public static final String CONTACT_ID = "contact_id";
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String isLead = "isLead";
    public static final String isFromList = "isFromList";
    public static final String isEdit = "isEdit";
    public static final String IS_FROM_MAP = "is_from_map";
    public static final String KEY_LABEL = "label";
    public static final String KEY_URL = "url";
    public static final String FILE_PATH = "file_path";
    public static final String FILE_NAME = "file_name";
    public static final String FileName = "FileName";
    public static final String DELIVERY_PRIVILEGE = "delivery_privilege";
    public static final String PAYMENT_PRIVILEGE = "payment_privilege";
    public static final String ORDER_DETAILS = "order_details";
    public static final String DESIGNATION_ACCESS = "designation_access";
    public static final String USER_ACCESS = "user_access";

    /**
     * Preferences file of the chat screen, and its key for the id of the chat now open.
     */
    public static final String ChatVisible = "chat_visible";
    public static final String isChatFocused = "chat_focused";

    // Image base addresses; the server sends only file names.
    public static final String LEAD_IMAGE_URL = "https://files.example/public/images/customer_photos/";
    public static final String PRODUCT_IMAGE_URL = "https://services.vendor.example/public/images/product_icon/";
    /**
     * News server address, set at runtime from app/fetch-app-base-url-action.
     */
    public static String NEWS_BASE_URL = "";

    /**
     * The filter chosen in the last filter dialog, read by the list screens when they load.
     */
    public static List<FilterMenusModel.FilterMenuItemsModel> COMMON_FILTER = new ArrayList<>();

    /**
     * Drops a filter's entries of that type. The filter dialogs build new rows at each opening, so
     * an entry kept from an earlier opening is another object than the row that stands for it.
     */
    public static void removeFilterType(List<FilterMenusModel.FilterMenuItemsModel> filter, String type) {
        for (int i = filter.size() - 1; i >= 0; i--)
            if (filter.get(i).getType().equalsIgnoreCase(type))
                filter.remove(i);
    }

    /** Drops a filter's entries for that item (same type and id), also those of an earlier opening. */
    public static void removeFilterEntry(List<FilterMenusModel.FilterMenuItemsModel> filter, FilterMenusModel.FilterMenuItemsModel item) {
        for (int i = filter.size() - 1; i >= 0; i--)
            if (filter.get(i).getType().equalsIgnoreCase(item.getType()) && filter.get(i).getId() == item.getId())
                filter.remove(i);
    }

    /**
     * Last picked values: showTimePicker sets selectedTime (HH:mm:ss), showDateTimePicker sets
     * SELECTED_DATE_TIME (yyyy-MM-dd HH:mm:ss) and SELECTED_TIME (its time). Forms clear them.
     */
    public static String selectedTime = "";
    public static String SELECTED_TIME = "";
    public static String SELECTED_DATE_TIME = "";

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm:ss";
    private static final String DISPLAY_TIME_FORMAT = "hh:mm a";
    private static final String DISPLAY_DATE_TIME_FORMAT = "dd MMM yyyy, hh:mm a";

    // Request codes the screens match in onActivityResult.
    private static final int REQUEST_GALLERY = 105;
    private static final int REQUEST_CAMERA_OUTPUT_URI = 205;
    private static final int REQUEST_FILES = 109;
    private static final int REQUEST_CAMERA_PHOTO_FILE = 12123;

    private static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * pickerStatusFlag of an image field: camera only, gallery only; any other value offers both.
     */
    private static final int PICKER_CAMERA_ONLY = 1;
    private static final int PICKER_GALLERY_ONLY = 2;

    private static final String KEY_USER_PREF = "toolyt_data";
    private static final String KEY_LANGUAGE_SHOWN = "language_shown";
    private static final String KEY_FLAGS_PREF = "toolyt_flags";
    private static final String KEY_NEWS_COACH_SHOWN = "news_coach_shown";
    private static final String KEY_VISIT_PREF = "visit_timer";
    private static final String KEY_VISIT_STARTED_TIME = "visit_started_time";
    private static final String KEY_VISIT_ID = "visit_id";
    private static final String KEY_CHECK_IN_TIME = "check_in_time";

    // ---------------------------------------------------------------- start checks and device

    /**
     * True once ChooseLanguageActivity has stored the user's language choice ("language_shown" in
     * the session preferences).
     */
    public static boolean isLanguageSelected(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_USER_PREF, Context.MODE_PRIVATE);
        return preferences.getBoolean(KEY_LANGUAGE_SHOWN, false);
    }

    public static boolean isOnline(Context context) {
        return NetworkUtil.isConnectedToInternet(context);
    }

    /**
     * True when Google Play services can be used. A problem the user can fix (e.g. an update) is
     * shown in Google's own dialog.
     */
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(activity);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        }
        if (availability.isUserResolvableError(status) && !activity.isFinishing()) {
            android.app.Dialog dialog = availability.getErrorDialog(activity, status, 0);
            if (dialog != null) {
                dialog.show();
            }
        }
        return false;
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True the first time the news screen opens (its guide overlay is then shown), false after.
     */
    public static boolean isFirstTimeNews(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_FLAGS_PREF, Context.MODE_PRIVATE);
        boolean shown = preferences.getBoolean(KEY_NEWS_COACH_SHOWN, false);
        if (!shown) {
            preferences.edit().putBoolean(KEY_NEWS_COACH_SHOWN, true).apply();
        }
        return !shown;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int GetPixelFromDips(Context context, int dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips,
                context.getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- form views

    /**
     * Marks a label as required with a red " *" after its text (or its hint when it has no text),
     * or removes the mark. Calling it again does not add a second star.
     */
    public static void setMandatory(boolean isMandatory, TextView textView) {
        if (textView == null) {
            return;
        }
        boolean useHint = TextUtils.isEmpty(textView.getText()) && !TextUtils.isEmpty(textView.getHint());
        CharSequence current = useHint ? textView.getHint() : textView.getText();
        String base = current == null ? "" : current.toString();
        if (base.endsWith(" *")) {
            base = base.substring(0, base.length() - 2);
        }
        CharSequence result = base;
        if (isMandatory) {
            SpannableStringBuilder builder = new SpannableStringBuilder(base + " *");
            builder.setSpan(new ForegroundColorSpan(Color.RED), base.length() + 1, base.length() + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = builder;
        }
        if (useHint) {
            textView.setHint(result);
        } else {
            textView.setText(result);
        }
    }

    /**
     * The first EditText under layout that holds text, i.e. the form has unsaved input; null when
     * every field is empty.
     */
    public static EditText traverseEditTexts(ViewGroup layout) {
        if (layout == null) {
            return null;
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof EditText) {
                if (!TextUtils.isEmpty(((EditText) child).getText().toString().trim())) {
                    return (EditText) child;
                }
            } else if (child instanceof ViewGroup) {
                EditText found = traverseEditTexts((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Enables or disables view and everything inside it (view mode of a form versus edit mode).
     */
    public static void enableDisableView(Context context, View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(context, group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Makes everything inside layout read-only: disabled and not clickable.
     */
    public static void disable(ViewGroup layout) {
        if (layout == null) {
            return;
        }
        layout.setEnabled(false);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setEnabled(false);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disable((ViewGroup) child);
            }
        }
    }

    /**
     * Sizes a list placed inside a scroll view to the full height of its rows, so it does not
     * scroll on its own. For an expandable list the visible group and child rows are counted.
     */
    public static void setListViewHeight(ListView listView) {
        if (listView instanceof ExpandableListView) {
            ExpandableListView expandableListView = (ExpandableListView) listView;
            ExpandableListAdapter adapter = expandableListView.getExpandableListAdapter();
            if (adapter == null) {
                return;
            }
            int totalHeight = 0;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
            int rows = 0;
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                View groupItem = adapter.getGroupView(i, false, null, listView);
                groupItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
                totalHeight += groupItem.getMeasuredHeight();
                rows++;
                if (expandableListView.isGroupExpanded(i)) {
                    for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                        View listItem = adapter.getChildView(i, j, false, null, listView);
                        listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
                        totalHeight += listItem.getMeasuredHeight();
                        rows++;
                    }
                }
            }
            applyListHeight(listView, totalHeight, rows);
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        applyListHeight(listView, totalHeight, adapter.getCount());
    }

    /**
     * Height for an expandable list whose group is about to be tapped: that group counts as
     * expanded when it is collapsed now, and the other way round.
     */
    public static void setListViewHeight(ExpandableListView listView, int group) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        int rows = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View groupItem = adapter.getGroupView(i, false, null, listView);
            groupItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupItem.getMeasuredHeight();
            rows++;
            boolean expanded = listView.isGroupExpanded(i);
            if ((expanded && i != group) || (!expanded && i == group)) {
                for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                    View listItem = adapter.getChildView(i, j, false, null, listView);
                    listItem.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
                    totalHeight += listItem.getMeasuredHeight();
                    rows++;
                }
            }
        }
        applyListHeight(listView, totalHeight, rows);
    }

    private static void applyListHeight(ListView listView, int rowsHeight, int rows) {
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = rowsHeight + listView.getDividerHeight() * Math.max(0, rows - 1);
        if (height < 10) {
            height = 200;
        }
        if (params != null) {
            params.height = height;
            listView.setLayoutParams(params);
        }
        listView.requestLayout();
    }

    // ---------------------------------------------------------------- date and time pickers

    /**
     * Date picker that writes the chosen date into textView as yyyy-MM-dd. minDate and maxDate
     * are epoch milliseconds; 0 means no limit. It opens on the date already shown, else today.
     */
    public static void showDatePicker(Context context, TextView textView, long minDate, long maxDate) {
        showDateDialog(context, textView, null, minDate, maxDate);
    }

    /**
     * The attendance, leaders and list filters' from/to date pickers: same as showDatePicker, and
     * getDateInLong reads the text back.
     */
    public static void showAttendanceDatePicker(Context context, TextView textView, long minDate, long maxDate) {
        showDateDialog(context, textView, null, minDate, maxDate);
    }

    /**
     * Date of birth: writes the date as yyyy-MM-dd into dateView and the age in whole years into
     * ageView. Future dates cannot be chosen unless maxDate allows them.
     */
    public static void showDOBPicker(Context context, TextView dateView, TextView ageView, long minDate, long maxDate) {
        long max = maxDate > 0 ? maxDate : Calendar.getInstance().getTimeInMillis();
        showDateDialog(context, dateView, ageView, minDate, max);
    }

    /**
     * Time picker: shows the time as hh:mm a in timeView and puts HH:mm:ss (what the form sends)
     * into valueView. With minTime/maxTime (epoch ms, 0 for none) a time of day outside them is
     * refused with a message.
     */
    public static void showTimePicker(final Context context, final TextView timeView, final TextView valueView,
                                      final long minTime, final long maxTime) {
        final Calendar now = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                int picked = hourOfDay * 60 + minute;
                if ((minTime > 0 && picked < minutesOfDay(minTime)) || (maxTime > 0 && picked > minutesOfDay(maxTime))) {
                    Toast.makeText(context, context.getString(R.string.invalid_time), Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                String value = new SimpleDateFormat(TIME_FORMAT, Locale.US).format(calendar.getTime());
                timeView.setText(new SimpleDateFormat(DISPLAY_TIME_FORMAT, Locale.getDefault()).format(calendar.getTime()));
                if (valueView != null) {
                    valueView.setText(value);
                }
                selectedTime = value;
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        dialog.show();
    }

    /**
     * Date then time: shows dd MMM yyyy, hh:mm a in displayView and puts yyyy-MM-dd HH:mm:ss in
     * valueView (may be null) and in SELECTED_DATE_TIME, which the call-log forms send. The date
     * range is minDate..maxDate (epoch ms, 0 for none); a moment past maxDate or before minDate is
     * refused.
     */
    public static void showDateTimePicker(final Context context, final TextView displayView, final TextView valueView,
                                          final long minDate, final long maxDate) {
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                TimePickerDialog timeDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0);
                        long picked = calendar.getTimeInMillis();
                        if ((minDate > 0 && picked < minDate) || (maxDate > 0 && picked > maxDate)) {
                            Toast.makeText(context, context.getString(R.string.invalid_time), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Date date = calendar.getTime();
                        String value = new SimpleDateFormat(DATE_FORMAT + " " + TIME_FORMAT, Locale.US).format(date);
                        displayView.setText(new SimpleDateFormat(DISPLAY_DATE_TIME_FORMAT, Locale.getDefault()).format(date));
                        if (valueView != null) {
                            valueView.setText(value);
                        }
                        SELECTED_DATE_TIME = value;
                        SELECTED_TIME = new SimpleDateFormat(TIME_FORMAT, Locale.US).format(date);
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
                timeDialog.show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        setRange(dateDialog, minDate, maxDate);
        dateDialog.show();
    }

    /**
     * Epoch milliseconds of the start of a yyyy-MM-dd date; 0 when the text is not such a date.
     */
    public static long getDateInLong(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static void showDateDialog(final Context context, final TextView dateView, final TextView ageView,
                                       long minDate, long maxDate) {
        final SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar start = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(dateView.getText())) {
                start.setTime(format.parse(dateView.getText().toString()));
            }
        } catch (ParseException e) {
            // Not a date yet (e.g. a hint text): open on today.
        }
        if (minDate > 0 && start.getTimeInMillis() < minDate) {
            start.setTimeInMillis(minDate);
        }
        if (maxDate > 0 && start.getTimeInMillis() > maxDate) {
            start.setTimeInMillis(maxDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth, 0, 0, 0);
                dateView.setText(format.format(picked.getTime()));
                if (ageView != null) {
                    ageView.setText(String.valueOf(getAge(picked)));
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        setRange(dialog, minDate, maxDate);
        dialog.show();
    }

    private static void setRange(DatePickerDialog dialog, long minDate, long maxDate) {
        if (minDate > 0 && (maxDate <= 0 || minDate <= maxDate)) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate > 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
    }

    private static int getAge(Calendar birthDate) {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    private static int minutesOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    // ---------------------------------------------------------------- camera, gallery and files

    /**
     * A new, not yet existing JPEG file in the app's picture folder, e.g.
     * IMG_20240305_140731_123.jpg, for MEDIA_TYPE_IMAGE (1); null for other types or when the
     * folder cannot be made.
     */
    public static File getOutputMediaFile(Context context, int type) {
        if (type != MEDIA_TYPE_IMAGE) {
            return null;
        }
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = new File(context.getFilesDir(), "Pictures");
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(folder, "IMG_" + timeStamp + ".jpg");
    }

    /**
     * Uri of a new media file, for the camera to write to (see getOutputMediaFile).
     */
    public static Uri getOutputMediaFileUri(Context context, int type) {
        File file = getOutputMediaFile(context, type);
        return file == null ? null : getUriForFile(context, file);
    }

    /**
     * Saves a bitmap (e.g. a camera thumbnail) as a JPEG file and returns its file Uri, for the
     * image compressor to read. A null bitmap gives null.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = getOutputMediaFile(context, MEDIA_TYPE_IMAGE);
        if (file == null) {
            return null;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return Uri.fromFile(file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts the camera writing its picture to outputUri; the result arrives with request code
     * 205. isFront asks for the front camera (selfies).
     */
    public static void captureImage(Context context, boolean isFront, Uri outputUri) {
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isFront) {
            putFrontCameraExtras(intent);
        }
        startForResult((Activity) context, intent, REQUEST_CAMERA_OUTPUT_URI);
    }

    /**
     * Image field picker: camera, gallery or both by the field's pickerStatusFlag (1 camera only,
     * 2 gallery only, else a choice). Camera results come with request code 12123 (photo in
     * mPhotoFile), gallery results with 105.
     */
    public static void selectImageCompressor(Context context, int pickerStatusFlag) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        if (pickerStatusFlag == PICKER_CAMERA_ONLY) {
            dispatchTakePictureIntent(activity, false);
            return;
        }
        if (pickerStatusFlag == PICKER_GALLERY_ONLY) {
            picImage(activity);
            return;
        }
        final CharSequence[] items = {activity.getString(R.string.take_photo),
                activity.getString(R.string.choose_from_gallery), activity.getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    dispatchTakePictureIntent(activity, false);
                } else if (item == 1) {
                    picImage(activity);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Full-size camera photo: a new file is kept in the screen's mPhotoFile and the camera writes
     * into it; the result comes with request code 12123.
     */
    public static void dispatchTakePictureIntent(Activity activity, boolean isFront) {
        File photoFile = getOutputMediaFile(activity, MEDIA_TYPE_IMAGE);
        if (photoFile == null) {
            Toast.makeText(activity, activity.getString(R.string.unableToOpenFileToSaveImage), Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).mPhotoFile = photoFile;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isFront) {
            putFrontCameraExtras(intent);
        }
        startForResult(activity, intent, REQUEST_CAMERA_PHOTO_FILE);
    }

    /**
     * One image from the gallery; result with request code 105.
     */
    public static void picImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startForResult(activity, intent, REQUEST_GALLERY);
    }

    /**
     * Several images at once; result with request code 105 (getClipData, or getData for one).
     */
    public static void picMultipleImages(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startForResult(activity, Intent.createChooser(intent, activity.getString(R.string.choose_from_gallery)), REQUEST_GALLERY);
    }

    /**
     * Any files (one, or several when isMultiple); result with request code 109.
     */
    public static void selectMultipleFiles(Activity activity, boolean isMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
        startForResult(activity, intent, REQUEST_FILES);
    }

    /**
     * A new PDF file in the app's documents folder, e.g. PDF_20240305_140731_123_1.pdf. The file
     * is not created yet.
     */
    public static File createPdfFile(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (folder == null) {
            folder = new File(context.getFilesDir(), "Documents");
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(folder, "PDF_" + timeStamp + ".pdf");
        int count = 1;
        while (file.exists()) {
            file = new File(folder, "PDF_" + timeStamp + "_" + count + ".pdf");
            count++;
        }
        return file;
    }

    /**
     * Uri other apps may open for one of our files: through the app's FileProvider (authority
     * "<package>.provider") when the manifest declares one, else a plain file Uri.
     */
    public static Uri getUriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    private static void putFrontCameraExtras(Intent intent) {
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.no_app_to_open_file), Toast.LENGTH_SHORT).show();
        }
    }

    // ---------------------------------------------------------------- running visit timer

    /**
     * Remembers a checked-in visit: startedTime is SystemClock.uptimeMillis() at check-in (the
     * timer's base), checkInTime the wall-clock epoch ms shown as check-in time.
     */
    public static void saveVisitUpdateTime(Context context, String startedTime, String visitId, String checkInTime) {
        context.getSharedPreferences(KEY_VISIT_PREF, Context.MODE_PRIVATE).edit()
                .putString(KEY_VISIT_STARTED_TIME, startedTime)
                .putString(KEY_VISIT_ID, visitId)
                .putString(KEY_CHECK_IN_TIME, checkInTime)
                .apply();
    }

    public static void clearVisitUpdateTime(Context context) {
        context.getSharedPreferences(KEY_VISIT_PREF, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * "" when no visit is checked in.
     */
    public static String getVisitStartedTime(Context context) {
        return context.getSharedPreferences(KEY_VISIT_PREF, Context.MODE_PRIVATE).getString(KEY_VISIT_STARTED_TIME, "");
    }

    public static String getCheckInVisitId(Context context) {
        return context.getSharedPreferences(KEY_VISIT_PREF, Context.MODE_PRIVATE).getString(KEY_VISIT_ID, "");
    }

    public static String getCheckInTime(Context context) {
        return context.getSharedPreferences(KEY_VISIT_PREF, Context.MODE_PRIVATE).getString(KEY_CHECK_IN_TIME, "");
    }
}
