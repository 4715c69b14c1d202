// Stand-in for the Picker library (com.robertlevonyan.components.picker), which no registry serves.
package com.robertlevonyan.components.picker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog listing the configured {@link ItemModel}s. Picking one starts the camera, gallery or video
 * activity from this dialog fragment; the result comes back to this fragment, which then calls the
 * close listener with the picked file's Uri and dismisses itself. While the other activity is open the
 * dialog window is hidden (the fragment stays added so that it receives the result).
 */
public class PickerDialog extends DialogFragment {

    /** Called with the picked item's type (10..13) and the Uri of the picked or captured file. */
    public interface OnPickerCloseListener {
        void onPickerClosed(int itemType, Uri uri);
    }

    private static final String TAG = "PickerDialog";
    private static final int RC_BASE = 0x7A00;          // + item type (10..13)
    private static final int RC_PERMISSIONS = 0x7A80;
    private static final String ARG_TITLE = "picker_title";
    private static final String ARG_ITEMS = "picker_items";

    private Fragment hostFragment;
    private AppCompatActivity hostActivity;
    private OnPickerCloseListener closeListener;

    private boolean waitingForResult;
    private Uri pendingOutputUri;
    private int pendingPermissionType;

    public PickerDialog() {
    }

    public void setPickerCloseListener(OnPickerCloseListener listener) {
        closeListener = listener;
    }

    /** Shows the dialog on the host the Builder was given (a fragment's child manager, or the activity's). */
    public void show() {
        if (isAdded()) {
            return;
        }
        FragmentManager fm = null;
        if (hostFragment != null && hostFragment.isAdded()) {
            fm = hostFragment.getChildFragmentManager();
        } else if (hostActivity != null) {
            fm = hostActivity.getSupportFragmentManager();
        }
        if (fm != null) {
            show(fm, TAG);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    /** Takes a permission result; the dialog asks for the camera permissions itself and is also called here by hosts. */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RC_PERMISSIONS || pendingPermissionType == 0) {
            return;
        }
        int type = pendingPermissionType;
        pendingPermissionType = 0;
        launch(type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final int[] types = args.getIntArray(ARG_ITEMS) != null ? args.getIntArray(ARG_ITEMS) : new int[0];
        String[] labels = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            labels[i] = labelFor(types[i]);
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPicked(types[position]);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(listView);
        int title = args.getInt(ARG_TITLE);
        if (title != 0) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // DialogFragment shows its window again on start; keep it hidden while the picker activity runs.
        if ((waitingForResult || pendingPermissionType != 0) && getDialog() != null) {
            getDialog().hide();
        }
    }

    private static String labelFor(int type) {
        switch (type) {
            case ItemModel.ITEM_CAMERA: return "Take a photo";
            case ItemModel.ITEM_GALLERY: return "Choose an image";
            case ItemModel.ITEM_VIDEO: return "Record a video";
            default: return "Choose a video";
        }
    }

    private static boolean isCapture(int type) {
        return type == ItemModel.ITEM_CAMERA || type == ItemModel.ITEM_VIDEO;
    }

    private void onItemPicked(int type) {
        if (getDialog() != null) {
            getDialog().hide();
        }
        if (isCapture(type)) {
            String[] missing = missingPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (missing.length > 0) {
                pendingPermissionType = type;
                requestPermissions(missing, RC_PERMISSIONS);
                return;
            }
        }
        launch(type);
    }

    /** Permissions that the app's manifest declares but that are not granted yet. */
    private String[] missingPermissions(String... wanted) {
        Context context = requireContext();
        List<String> declared = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                declared = Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        List<String> missing = new ArrayList<>();
        for (String p : wanted) {
            if (declared.contains(p)
                    && ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        return missing.toArray(new String[0]);
    }

    private void launch(int type) {
        Intent intent;
        switch (type) {
            case ItemModel.ITEM_CAMERA:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                pendingOutputUri = createImageOutputUri();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingOutputUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                break;
            case ItemModel.ITEM_GALLERY:
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                break;
            case ItemModel.ITEM_VIDEO:
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                break;
            default:
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                break;
        }
        startForResult(intent, type);
    }

    private void startForResult(Intent intent, int type) {
        startActivityForResult(intent, RC_BASE + type);
        waitingForResult = true;
    }

    /** A new MediaStore image entry for the camera to write into. */
    private Uri createImageOutputUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int type = requestCode - RC_BASE;
        if (type < ItemModel.ITEM_CAMERA || type > ItemModel.ITEM_VIDEO_GALLERY) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        waitingForResult = false;
        Uri uri = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                uri = data.getData();
            } else if (type == ItemModel.ITEM_CAMERA) {
                uri = pendingOutputUri;
            }
        }
        pendingOutputUri = null;
        if (uri != null && closeListener != null) {
            closeListener.onPickerClosed(type, uri);
        }
        dismissAllowingStateLoss();
    }

    /** Builds a {@link PickerDialog} for a fragment or an activity host. */
    public static class Builder {
        private final Fragment fragment;
        private final AppCompatActivity activity;
        private int title;
        private final ArrayList<ItemModel> items = new ArrayList<>();

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            this.activity = null;
        }

        public Builder(AppCompatActivity activity) {
            this.fragment = null;
            this.activity = activity;
        }

        /** String resource shown as the dialog title. */
        public Builder setTitle(int titleRes) {
            title = titleRes;
            return this;
        }

        /** The items are always shown as a list. */
        public Builder setListType(int type) {
            // The type argument is ignored in this stub, unlike the library's Builder, where
            // setListType chooses between showing the items as a list or as a grid.
            return this;
        }

        public Builder setItems(ArrayList<ItemModel> itemModels) {
            items.clear();
            items.addAll(itemModels);
            return this;
        }

        public PickerDialog create() {
            int[] types = new int[items.size()];
            for (int i = 0; i < types.length; i++) {
                types[i] = items.get(i).getType();
            }
            Bundle args = new Bundle();
            args.putInt(ARG_TITLE, title);
            args.putIntArray(ARG_ITEMS, types);
            PickerDialog dialog = new PickerDialog();
            dialog.setArguments(args);
            dialog.hostFragment = fragment;
            dialog.hostActivity = activity;
            return dialog;
        }
    }
}
