/*
 * Activity that scans barcodes with the camera and returns the confirmed text to its caller under
 * the CODE extra with RESULT_OK. The camera runs only between onResume and onPause. Each decoded
 * result opens a non-cancelable confirmation dialog. Confirm sets the result and finishes; close
 * or retake dismisses the dialog and resumes the preview, so the next scan reaches handleResult
 * again.
 */
package com.selvitia.toolyt.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.zxing.Result;
import com.selvitia.toolyt.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScanner extends Activity implements ZXingScannerView.ResultHandler {
    String TAG = this.getClass().getSimpleName();
    private ZXingScannerView mScannerView;
    /**
     * Intent extra key under which the scanned text is returned.
     */
    public static String CODE = "code";
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        setContentView(mScannerView);                // Set the scanner view as the content view
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(final Result rawResult) {
        Log.v(TAG, rawResult.getText()); // Prints scan results
        Log.v(TAG, rawResult.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)
         // Inflated with a null parent, so the content view gets default layout params from the
         // dialog.
         View v= LayoutInflater.from(this).inflate(R.layout.scanning_complete,null);
        TextView code= (TextView) v.findViewById(R.id.code);
        TextView confirm=(TextView) v.findViewById(R.id.confirm);
        TextView retake=(TextView) v.findViewById(R.id.retake);
        ImageView close=(ImageView)v.findViewById(R.id.close);
         final AppCompatDialog dialog= new AppCompatDialog(BarcodeScanner.this,R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        dialog.setTitle(null);
        code.setText("Code:"+rawResult.getText());

        retake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retake dismisses the dialog and resumes scanning.
                close.performClick();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Passing this activity again as the handler restarts decoding, so the next code
                // reaches handleResult.
                mScannerView.resumeCameraPreview(BarcodeScanner.this);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent();
                i.putExtra(CODE, rawResult.getText());
                // Close and retake set no result, so leaving the scanner by back later returns the
                // default RESULT_CANCELED.
                setResult(Activity.RESULT_OK, i);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
