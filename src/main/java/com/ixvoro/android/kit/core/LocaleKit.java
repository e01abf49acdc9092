/*
 * Reads text assets and reads or applies the locale of a context's configuration. When an input is
 * missing or a step fails, it returns null or the unchanged context.
 */
package com.ixvoro.android.kit.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class LocaleKit extends BaseKit {

    LocaleKit() {

    }

    public String readAssetText(Context context, String fileName) {
        BufferedReader reader = null;
        try {
            // A null context or an empty name skips reading and returns null.
            if (isNotNull(context) && isNotEmpty(fileName)) {
                final AssetManager assets = context.getResources().getAssets();
                final InputStream inputStream = assets.open(fileName);
                final StringBuilder buffer = new StringBuilder();
                final InputStreamReader streamReader = new InputStreamReader(inputStream);
                reader = new BufferedReader(streamReader);
                while (true) {
                    final String line = reader.readLine();
                    if (line != null) {
                        // Every line, the last one included, gets '\n'. So a file without a final
                        // newline gains one, and other line endings become \n.
                        buffer.append(line).append('\n');
                    } else {
                        break;
                    }
                }
                return buffer.toString();
            }
        } catch (Exception e) {
            // Logs with no arguments and falls through to return null.
            log();
        } finally {
            // Closing the reader also closes the asset stream beneath it.
            getIo().closeQuietly(reader);
        }
        return null;
    }


    public Locale getLocale(Context context) {

        Locale locale = null;
        try {
            final Resources resources = context.getResources();
            final Configuration configuration = resources.getConfiguration();
            // The result of this call picks between the locale list, whose first entry is taken,
            // and the single configuration.locale field.
            final boolean isNeedLocales = getClipboardUtil().isAtLeastNougat();

            if (isNeedLocales) {

                locale = configuration.getLocales().get(0);
            } else {

                locale = configuration.locale;
            }
        } catch (Exception e) {
            // A null context also lands here, and null is returned.
            logError(e);
        }
        return locale;
    }

    public Context applyAppLocale(final Context context) {

        // Takes the locale from the context given to init and applies it to the passed context.
        // With no stored context, the locale is null and the passed context comes back unchanged.
        return applyLocale(context, getLocale(getContext()));
    }

    public Context applyLocale(final Context context, final Locale locale) {

        try {
            if (isNotNull(context) && isNotNull(locale)) {

                final Resources resources = context.getResources();
                final Configuration configuration = resources.getConfiguration();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    configuration.setLocale(locale);
                    // The locale takes effect in the returned context, so callers should use the
                    // return value.
                    return context.createConfigurationContext(configuration);
                } else {
                    // On older releases the existing resources are changed in place and the same
                    // context is returned.
                    configuration.locale = locale;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                    return context;
                }
            }
        } catch (Exception e) {
            getLog().logError(e);
        }
        return context;
    }
}
