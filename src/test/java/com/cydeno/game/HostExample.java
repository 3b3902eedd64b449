package com.cydeno.game;

import android.view.View;
import android.view.ViewGroup;

import io.dcloud.common.DHInterface.BaseFeature;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Example host, not run by mvn test: does the DCloud runtime's part for the plug-in. It loads the
 * feature that assets/data/dcloud_properties.xml registers as CsjNative, then for each line of the
 * file named by -Dcalls (an action, a space, its JSON array of args) calls execute on a page of a
 * started MainActivity and prints the log, with each JS callback, and what app_rootView then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        NodeList features = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(RuntimeEnvironment.getApplication().getAssets().open("data/dcloud_properties.xml"))
                .getElementsByTagName("feature");
        String featureClass = null;
        for (int i = 0; i < features.getLength(); i++) {
            Element feature = (Element) features.item(i);
            if ("CsjNative".equals(feature.getAttribute("name"))) {
                featureClass = feature.getAttribute("value");
            }
        }
        JsPage page = new JsPage((BaseFeature) Class.forName(featureClass).getDeclaredConstructor().newInstance());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            String[] call = line.split(" ", 2);
            JSONArray args = new JSONArray(call[1]);
            Object[] values = new Object[args.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = args.get(i);
            }
            page.call(call[0], values);
            System.out.println("app_rootView holds:");
            print(page.activity.app_rootView, "    ");
        }
    }

    private static void print(View view, String indent) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        System.out.println(indent + view.getClass().getSimpleName()
                + (params == null ? "" : " " + params.width + "x" + params.height));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), "    " + indent);
            }
        }
    }
}
