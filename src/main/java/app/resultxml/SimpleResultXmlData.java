/*
 * Loads a catalog of items and their candidate selections from a settings asset once per process
 * into static maps shared by every instance. It then loads a per-instance result document holding
 * the current selection for each item. That document comes either from supplied XML text or from a
 * file in the app's files directory, which is seeded from an asset when missing; the asset can be
 * chosen by model and SKU. The constructors load only the settings, so loadResultDocument must run
 * before any selection is available. setSelectedCandidate edits both the maps and the DOM, and
 * saveResultXml writes the file and sends a local RELOAD broadcast carrying the sender's id. Other
 * instances with reload listening enabled then re-parse, diff old against new selections, and pass
 * the changed item names to their listeners.
 */
package app.resultxml;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import vendor.framework.SemSystemProperties;
import android.util.Xml;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.colors.names.Logger;
import app.colors.names.StreamCopier;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SimpleResultXmlData {
    /**
     * Callback that receives the item names whose selection differs after a reload, plus any
     * pending keys.
     */
    public interface ResultListener {
        void onResultChanged(List<String> list);
    }

    /**
     * Maps a model prefix and SKU code to an asset file used to seed the result file. It is
     * consulted only when skuResultFiles is non-null. modelPrefix and skuCode are dereferenced by
     * the match methods, so both must be set.
     */
    public static class SkuResultFile {
        public String fileName;
        public String modelPrefix;
        public String name;
        public String skuCode;

        public String getName() {
            return this.name;
        }

        public String getFileName() {
            return this.fileName;
        }

        public boolean matchesModel(String modelCode) {
            return modelCode.startsWith(this.modelPrefix);
        }

        public boolean matchesSku(String sku) {
            return this.skuCode.equals(sku);
        }
    }

    /**
     * Static item names in settings document order, shared by all instances and filled by the
     * first successful settings parse.
     */
    public static ArrayList<String> settingsItemNames = new ArrayList<>();
    /**
     * Static candidate ids per item, in the order their Selection tags appear in settings.
     */
    public static HashMap<String, ArrayList<String>> candidatesByItem = new HashMap<>();
    /**
     * Parsed from the XMLRevisionVersion text; stays 0 if that tag is absent or its text is not a
     * plain integer.
     */
    public static int settingsVersion;
    /**
     * Candidate marked default="true" per item; if several are marked, the last one read wins.
     */
    public static HashMap<String, String> defaultCandidates = new HashMap<>();
    /**
     * Guards the settings parse so it runs once per process; set only after the whole document has
     * been read.
     */
    public static boolean settingsLoaded;
    public Context context = null;
    public List<SkuResultFile> skuResultFiles = null;
    public String settingsAssetName = null;
    public String defaultResultAssetName = null;
    /**
     * Files-directory path named after the default result asset; null for instances built from XML
     * text.
     */
    public String resultFilePath = null;
    /**
     * When non-null, the result document is parsed from this text instead of the file.
     */
    public XmlText overrideXml = null;
    public Document resultDocument = null;
    /**
     * Per-instance state filled by parseItems and cleared at the start of each parse; only Items
     * that have a Selection child are recorded.
     */
    public ArrayList<String> itemNames = new ArrayList<>();
    public HashMap<String, String> selectedCandidates = new HashMap<>();
    public HashMap<String, Element> selectionElements = new HashMap<>();
    /**
     * The Result element under the document root; new Item elements are appended here.
     */
    public Element resultRoot = null;
    /**
     * Non-null only while registered with LocalBroadcastManager.
     */
    public BroadcastReceiver reloadReceiver = null;
    public ArrayList<ResultListener> listeners = new ArrayList<>();
    /**
     * Keys that reload always adds to the reported changes, even when their value did not change.
     */
    public ArrayList<String> pendingChanges = new ArrayList<>();
    /**
     * Next id to hand out; it starts at 1, so assigned ids are positive and never clash with -1 or
     * -2.
     */
    public static int instanceCounter = 1;
    public int instanceId = -1;
    /**
     * Used by sendReloadBroadcast; because no instance carries -2, every listening instance
     * reloads on it.
     */
    public static int defaultInstanceId = -2;

    /**
     * Hook run after each parse that finds a Result element; empty here so subclasses can read the
     * full document.
     */
    public void onResultLoaded(Document document) {
    }

    /**
     * Hook run for every Item element, including those without a Selection child, in which case
     * selectionElement is null.
     */
    public void onItemParsed(String itemName, Element itemElement, Element selectionElement) {
    }

    /**
     * File-backed instance; reads settings immediately but not results, so call loadResultDocument
     * afterward.
     */
    public SimpleResultXmlData(Context context, String settingsAssetName, String defaultResultAssetName) {
        this.instanceId = nextInstanceId();
        this.context = context;
        this.settingsAssetName = settingsAssetName;
        this.defaultResultAssetName = defaultResultAssetName;
        this.resultFilePath = this.context.getFilesDir() + File.separator + defaultResultAssetName;
        loadSettingsXml();
    }

    /**
     * Text-backed instance; resultFilePath stays null, so results come only from the given text.
     */
    public SimpleResultXmlData(Context context, String settingsAssetName, XmlText xmlText) {
        this.instanceId = nextInstanceId();
        this.context = context;
        this.settingsAssetName = settingsAssetName;
        this.overrideXml = xmlText;
        loadSettingsXml();
    }

    /**
     * Static accessor used by the anonymous receiver to read this instance's id.
     */
    public static int getInstanceId(SimpleResultXmlData data) {
        return data.instanceId;
    }

    /**
     * Duplicates by equals are ignored, so a listener is notified at most once per change.
     */
    public void addListener(ResultListener resultListener) {
        if (!this.listeners.contains(resultListener)) {
            this.listeners.add(resultListener);
        }
    }

    public void removeListener(ResultListener resultListener) {
        if (this.listeners.contains(resultListener)) {
            this.listeners.remove(resultListener);
        }
    }

    /**
     * Returns the counter and then advances it: the first call gives 1, the next gives 2.
     */
    public final int nextInstanceId() {
        int current = instanceCounter;
        instanceCounter = current + 1;
        return current;
    }

    /**
     * Converts position i in settingsItemNames into the index of the current selection within that
     * item's candidate list. If the selection is not found, it falls back to the default
     * candidate's index, and otherwise returns -1. Example: with candidates [a, b, c], selection
     * "b" gives 1; selection "x" with default "c" gives 2. An i outside settingsItemNames throws
     * IndexOutOfBoundsException.
     */
    public int findSelectionIndex(int i) {
        String itemName = settingsItemNames.get(i);
        String selectedCandidate = getSelectedCandidate(itemName);
        ArrayList<String> candidates = candidatesByItem.get(itemName);
        // A null list means the item was not declared in settings, so no index can match.
        if (candidates != null) {
            for (int candidateIndex = 0; candidateIndex < candidates.size(); candidateIndex++) {
                if (candidates.get(candidateIndex).equals(selectedCandidate)) {
                    return candidateIndex;
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("candidate for selection[");
            sb.append(itemName);
            sb.append("(");
            sb.append(Integer.toString(i));
            sb.append(")]");
            sb.append(" not found!!");
            Logger.i("SimpleResultXmlData", sb.toString());
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("selection[");
            sb2.append(itemName);
            sb2.append("(");
            sb2.append(Integer.toString(i));
            sb2.append(")]");
            sb2.append(" not found!!");
            Logger.i("SimpleResultXmlData", sb2.toString());
        }
        // Fall back to the candidate marked as default in settings.xml
        String defaultCandidate = defaultCandidates.get(itemName);
        // If no default is recorded, defaultCandidate is null and equals never matches, so the
        // method ends at -1.
        int index = 0;
        if (candidates != null) {
            while (index < candidates.size()) {
                if (candidates.get(index).equals(defaultCandidate)) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("get default candidate[");
                    sb3.append(defaultCandidate);
                    sb3.append("] for");
                    sb3.append(" selection[");
                    sb3.append(itemName);
                    sb3.append("]");
                    Logger.w("SimpleResultXmlData", sb3.toString());
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Null when the item had no Selection in the result document and was never set.
     */
    public String getSelectedCandidate(String itemName) {
        return (String) this.selectedCandidates.get(itemName);
    }

    /**
     * Replaces all per-instance selection state with the freshly read document.
     */
    public void loadResultDocument() {
        parseResultXml(prepareResultStream());
    }

    /**
     * Scans only the direct children of element; Items nested deeper are not seen.
     */
    public final void parseItems(Element element) {
        Node firstChild = element.getFirstChild();
        while (true) {
            Node node = firstChild;
            if (node != null) {
                // Text, comment and non-Item element nodes are skipped.
                if ((node instanceof Element) && node.getNodeName().equals("Item")) {
                    Element itemElement = (Element) node;
                    String itemName = itemElement.getAttribute("name");
                    // Only the first Selection child of an Item is used.
                    Element selectionElement = findChildElement(itemElement, "Selection");
                    if (selectionElement != null) {
                        String selectionId = selectionElement.getAttribute("id");
                        StringBuilder sb = new StringBuilder();
                        sb.append("itemName:");
                        sb.append(itemName);
                        sb.append(" selectionId:");
                        sb.append(selectionId);
                        Logger.i("SimpleResultXmlData", sb.toString());
                        // A repeated Item name is appended to itemNames twice, while the maps keep
                        // only the last occurrence.
                        this.itemNames.add(itemName);
                        this.selectedCandidates.put(itemName, selectionId);
                        this.selectionElements.put(itemName, selectionElement);
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("itemName:");
                        sb2.append(itemName);
                        sb2.append(" doesn't have child Selection!!");
                        Logger.w("SimpleResultXmlData", sb2.toString());
                    }
                    onItemParsed(itemName, itemElement, selectionElement);
                }
                firstChild = node.getNextSibling();
            } else {
                return;
            }
        }
    }

    public final void parseResultXml(InputStream inputStream) {
        try {
            Logger.i("SimpleResultXmlData", "start loading result.xml");
            // Parsing happens before the maps are cleared, so a malformed or null stream throws
            // here and leaves the previous selections intact.
            this.resultDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
            this.itemNames.clear();
            this.selectedCandidates.clear();
            this.selectionElements.clear();
            // The expected shape is root > Result > Item > Selection. If Result is missing,
            // parseItems receives null and throws, which is caught after the maps were already
            // emptied and before onResultLoaded runs.
            this.resultRoot = findChildElement(this.resultDocument.getDocumentElement(), "Result");
            parseItems(this.resultRoot);
            onResultLoaded(this.resultDocument);
            Logger.i("SimpleResultXmlData", "finished loading result.xml");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first direct child element with exactly this name, or null when element is null
     * or no child matches.
     */
    public static Element findChildElement(Element element, String name) {
        if (element == null) {
            return null;
        }
        Node firstChild = element.getFirstChild();
        while (true) {
            Node node = firstChild;
            if (node == null) {
                return null;
            }
            if ((node instanceof Element) && name.equals(node.getNodeName())) {
                return (Element) node;
            }
            firstChild = node.getNextSibling();
        }
    }

    /**
     * Streams the settings asset with a pull parser driven by the state variable below. Item and
     * Selection are honoured only inside Settings, while the version text is read only inside
     * XMLRevisionVersion.
     */
    public final void loadSettingsXml() {
        try {
            if (!settingsLoaded) {
                Logger.i("SimpleResultXmlData", "start loading settings.xml");
                InputStream inputStream = this.context.getAssets().open(this.settingsAssetName);
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(inputStream, null);
                String itemName = null;
                ArrayList<String> candidates = null;
                // 0: outside, 1: inside XMLRevisionVersion, 2: inside Settings, 3: inside an Item
                int state = 0;
                // Event constants: 1 is END_DOCUMENT and stops the loop, 0 START_DOCUMENT is
                // ignored, 2 START_TAG, 3 END_TAG and 4 TEXT drive the states.
                for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType != 3) {
                                // Text counts only inside XMLRevisionVersion; any surrounding
                                // whitespace makes parseInt fail, and that failure is only logged.
                                if (eventType == 4 && state == 1) {
                                    String text = parser.getText();
                                    try {
                                        settingsVersion = Integer.parseInt(text);
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("settingsXmlVersion:");
                                        sb.append(settingsVersion);
                                        Logger.i("SimpleResultXmlData", sb.toString());
                                    } catch (NumberFormatException ignored) {
                                        StringBuilder sb2 = new StringBuilder();
                                        sb2.append("wrong versionText:");
                                        sb2.append(text);
                                        Logger.w("SimpleResultXmlData", sb2.toString());
                                    }
                                }
                            } else {
                                String name = parser.getName();
                                // Closing an Item stores its list and returns to state 2 so the
                                // next Item can open.
                                if (state == 3 && name.equals("Item")) {
                                    candidatesByItem.put(itemName, candidates);
                                    StringBuilder sb3 = new StringBuilder();
                                    sb3.append("loaded item:");
                                    sb3.append(itemName);
                                    sb3.append(" [");
                                    sb3.append(candidates.size());
                                    sb3.append("] candidates");
                                    Logger.i("SimpleResultXmlData", sb3.toString());
                                    candidates = null;
                                    state = 2;
                                } else if (state == 2 && name.equals("Settings")) {
                                    state = 0;
                                } else if (state == 1 && name.equals("XMLRevisionVersion")) {
                                    state = 0;
                                }
                            }
                        } else {
                            String tagName = parser.getName();
                            // XMLRevisionVersion and Settings are recognised from any state, so
                            // they switch state even when nested.
                            if (tagName.equals("XMLRevisionVersion")) {
                                state = 1;
                            } else if (tagName.equals("Settings")) {
                                state = 2;
                            } else if (state == 2 && tagName.equals("Item")) {
                                itemName = parser.getAttributeValue(null, "name");
                                settingsItemNames.add(itemName);
                                candidates = new ArrayList<>();
                                state = 3;
                            } else if (state == 3) {
                                if (tagName.equals("Selection")) {
                                    String attributeValue = parser.getAttributeValue(null, "id");
                                    candidates.add(attributeValue);
                                    String isDefault = parser.getAttributeValue(null, "default");
                                    // Only the exact string "true" marks a default.
                                    if (isDefault != null && isDefault.equals("true")) {
                                        defaultCandidates.put(itemName, attributeValue);
                                    }
                                }
                            }
                        }
                    }
                }
                Logger.i("SimpleResultXmlData", "finished loading settings.xml");
                settingsLoaded = true;
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Calling with true twice registers only one receiver; calling with false when nothing is
     * registered does nothing.
     */
    public void setReloadListening(boolean enable) {
        if (enable) {
            if (this.reloadReceiver == null) {
                this.reloadReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if ("com.samsung.android.watch.watchface.RELOAD".equals(intent.getAction())) {
                            // -1 means the broadcast carried no instance id.
                            int intExtra = intent.getIntExtra("instanceId", -1);
                            StringBuilder sb = new StringBuilder();
                            sb.append("id:");
                            sb.append(intExtra);
                            sb.append(" mId:");
                            sb.append(SimpleResultXmlData.getInstanceId(SimpleResultXmlData.this));
                            Logger.i("SimpleResultXmlData", sb.toString());
                            // Skips broadcasts sent by this instance's own saveResultXml and ones
                            // without an id, while the -2 from sendReloadBroadcast passes.
                            if (intExtra != -1 && intExtra != SimpleResultXmlData.getInstanceId(SimpleResultXmlData.this)) {
                                SimpleResultXmlData.this.reload();
                            }
                        }
                    }
                };
                LocalBroadcastManager.getInstance(this.context).registerReceiver(this.reloadReceiver, new IntentFilter("com.samsung.android.watch.watchface.RELOAD"));
            }
        } else if (this.reloadReceiver != null) {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.reloadReceiver);
            this.reloadReceiver = null;
        }
    }

    /**
     * Every listener receives the same list object.
     */
    public final void notifyListeners(ArrayList<String> changedKeys) {
        for (ResultListener resultListener : this.listeners) {
            resultListener.onResultChanged(changedKeys);
        }
    }

    /**
     * Picks the result source: the override text when set, otherwise the file, which is first
     * seeded from an asset if it is absent. Returns null when the file still cannot be opened.
     */
    public final InputStream prepareResultStream() {
        Logger.i("SimpleResultXmlData", "prepare loading result.xml");
        XmlText xmlText = this.overrideXml;
        InputStream resultStream = null;
        if (xmlText != null) {
            // String.getBytes uses the platform default charset, which is UTF-8 on Android.
            resultStream = new ByteArrayInputStream(this.overrideXml.getText().getBytes());
        } else {
            File file = new File(this.resultFilePath);
            // An existing file always wins over the assets, so saved selections survive later
            // loads.
            if (!file.exists()) {
                String assetName = this.defaultResultAssetName;
                try {
                    if (this.skuResultFiles != null) {
                        Logger.i("SimpleResultXmlData", "check defaultResultXmlForSKU!!");
                        String model = SemSystemProperties.get("ril.product_code");
                        if (model != null && !model.isEmpty()) {
                            String modelCode;
                            String skuCode;
                            // Product code: characters 3-8 hold the model, 8-10 the SKU
                            try {
                                // For a code of at least ten characters, indices 3–7 give the
                                // model and 8–9 give the SKU, e.g. "ABCDEFGHIJK" yields model
                                // "DEFGH" and SKU "IJ"; a shorter code throws and is logged.
                                modelCode = model.substring(3, 8);
                                skuCode = model.substring(8, 10);
                            } catch (StringIndexOutOfBoundsException e) {
                                Logger.w("SimpleResultXmlData", "failed to get the Model & SKU code!!");
                                skuCode = null;
                                modelCode = null;
                            }
                            if (modelCode != null && skuCode != null && !modelCode.isEmpty() && !skuCode.isEmpty()) {
                                Logger.i("SimpleResultXmlData", "Model and SKU confirmed!!");
                                // The first entry matching both model prefix and SKU wins; with no
                                // match the default asset name is kept.
                                for (int i = 0; i < this.skuResultFiles.size(); i++) {
                                    SkuResultFile skuResultFile = (SkuResultFile) this.skuResultFiles.get(i);
                                    if (skuResultFile.matchesModel(modelCode) && skuResultFile.matchesSku(skuCode)) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("name[");
                                        sb.append(skuResultFile.getName());
                                        sb.append("] is selected for this Model & SKU!!");
                                        Logger.i("SimpleResultXmlData", sb.toString());
                                        assetName = skuResultFile.getFileName();
                                        break;
                                    }
                                }
                            }
                        } else {
                            Logger.i("SimpleResultXmlData", "failed to get product code!!");
                        }
                    }
                    // Copies the chosen asset into the files directory. If this fails, the file
                    // may not exist and opening it below fails, which makes the method return
                    // null.
                    InputStream inputStream = this.context.getAssets().open(assetName);
                    FileOutputStream fileOutputStream = new FileOutputStream(this.resultFilePath);
                    StreamCopier.copy(inputStream, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Failed to open ");
                    sb3.append(assetName);
                    sb3.append(" in the asset!!");
                    Logger.w("SimpleResultXmlData", sb3.toString());
                    e.printStackTrace();
                }
            }
            try {
                resultStream = new FileInputStream(this.resultFilePath);
            } catch (Exception e2) {
                Logger.i("SimpleResultXmlData", e2.toString());
            }
        }
        return resultStream;
    }

    /**
     * Snapshots the current selections, re-parses the result source, and reports changed, newly
     * added and pending keys to listeners.
     */
    public void reload() {
        Logger.i("SimpleResultXmlData", "reload!!");
        // The clone is needed because parseResultXml clears this same map; a shallow copy suffices
        // since the values are immutable strings.
        HashMap previousSelections = (HashMap) this.selectedCandidates.clone();
        loadResultDocument();
        ArrayList<String> changedKeys = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) previousSelections.entrySet()) {
            String key = (String) entry.getKey();
            String oldValue = (String) entry.getValue();
            // An item missing from the new document gives null here, so oldValue.equals(null) is
            // false and the item is reported as changed.
            String newValue = (String) this.selectedCandidates.get(key);
            StringBuilder sb = new StringBuilder();
            sb.append("key:");
            sb.append(key);
            sb.append(" old:");
            sb.append(oldValue);
            sb.append(" new:");
            sb.append(newValue);
            Logger.i("SimpleResultXmlData", sb.toString());
            if (!oldValue.equals(newValue)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(" changed key:");
                sb2.append(key);
                Logger.i("SimpleResultXmlData", sb2.toString());
                changedKeys.add(key);
            }
        }
        // Keys that appear only after the reload are reported as new.
        for (String key : this.selectedCandidates.keySet()) {
            if (!previousSelections.containsKey(key)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("new key:");
                sb3.append(key);
                Logger.i("SimpleResultXmlData", sb3.toString());
                changedKeys.add(key);
            }
        }
        // Pending keys are appended without duplicating ones already listed.
        for (String pendingKey : this.pendingChanges) {
            if (!changedKeys.contains(pendingKey)) {
                changedKeys.add(pendingKey);
            }
        }
        // Listeners are not called when nothing changed.
        if (!changedKeys.isEmpty()) {
            notifyListeners(changedKeys);
        }
    }

    /**
     * Writes the current DOM to resultFilePath, then broadcasts RELOAD with this instance's id so
     * other listening instances re-read the file while this one ignores it. Any exception is
     * logged and no broadcast is sent.
     */
    public void saveResultXml() {
        try {
            Transformer newTransformer = TransformerFactory.newInstance().newTransformer();
            StreamResult streamResult = new StreamResult(new File(this.resultFilePath));
            newTransformer.transform(new DOMSource(this.resultDocument), streamResult);
            Intent intent = new Intent("com.samsung.android.watch.watchface.RELOAD");
            intent.putExtra("instanceId", this.instanceId);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        } catch (Exception e) {
            Logger.i("SimpleResultXmlData", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts with id -2, which matches no instance, so every listening instance reloads.
     */
    public static void sendReloadBroadcast(Context context) {
        Intent intent = new Intent("com.samsung.android.watch.watchface.RELOAD");
        intent.putExtra("instanceId", defaultInstanceId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Takes effect on the next loadResultDocument or reload.
     */
    public void setOverrideXml(XmlText xmlText) {
        this.overrideXml = xmlText;
    }

    /**
     * Returns true only when the stored value changed; a null candidate or an unchanged value
     * returns false. The DOM is edited but not written until saveResultXml runs.
     */
    public boolean setSelectedCandidate(String selection, String candidate) {
        StringBuilder sb = new StringBuilder();
        sb.append("setSelectedCandidate() selection:");
        sb.append(selection);
        sb.append(" candidate:");
        sb.append(candidate);
        Logger.i("SimpleResultXmlData", sb.toString());
        if (candidate == null) {
            Logger.w("SimpleResultXmlData", "candidate is null!!");
        } else if (candidate.equals(getSelectedCandidate(selection))) {
            return false;
        } else {
            this.selectedCandidates.put(selection, candidate);
            // An existing Selection element is updated in place, keeping the document in step with
            // the map.
            Element element = (Element) this.selectionElements.get(selection);
            if (element != null) {
                element.setAttribute("id", candidate);
            } else if (this.resultRoot != null) {
                Element itemElement = this.resultDocument.createElement("Item");
                itemElement.setAttribute("name", selection);
                this.resultRoot.appendChild(itemElement);
                Element selectionElement = this.resultDocument.createElement("Selection");
                selectionElement.setAttribute("id", candidate);
                itemElement.appendChild(selectionElement);
                this.selectionElements.put(selection, selectionElement);
                String tag = "SimpleResultXmlData";
                StringBuilder sb2 = new StringBuilder();
                sb2.append("added new Item/Selection element");
                Logger.i(tag, sb2.toString());
            }
            return true;
        }
        return false;
    }
}
