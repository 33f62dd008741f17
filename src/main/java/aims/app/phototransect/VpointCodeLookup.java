package aims.app.phototransect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The scoring codes of a project, as a tree (group, then benthos category, then the codes) for
 * the code tree of the scoring window, and by video code.
 */
public class VpointCodeLookup {
    private static final VpointCodeLookup instance = new VpointCodeLookup();

    private Node rootNode = new Node(new DefaultMutableTreeNode("Codes"));
    private final Map<String, VpointCodePM> byVideoCode = new HashMap<String, VpointCodePM>();

    public static VpointCodeLookup getInstance() {
        return instance;
    }

    /**
     * Builds the tree from the codes, which come in tree order.
     */
    public synchronized void buildTree(Iterator<VpointCodePM> codes) {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Codes");
        byVideoCode.clear();
        DefaultMutableTreeNode group = null;
        DefaultMutableTreeNode benthos = null;
        while (codes.hasNext()) {
            VpointCodePM code = codes.next();
            if (code.getVAllVpointCodes() == null) {
                continue;
            }
            if (group == null || !same(group.getUserObject(), code.getGroupDesc())) {
                group = new DefaultMutableTreeNode(String.valueOf(code.getGroupDesc()));
                root.add(group);
                benthos = null;
            }
            if (benthos == null || !same(benthos.getUserObject(), code.getBenthosDesc())) {
                benthos = new DefaultMutableTreeNode(String.valueOf(code.getBenthosDesc()));
                group.add(benthos);
            }
            benthos.add(new DefaultMutableTreeNode(code, false));
            byVideoCode.put(code.getVideoCode(), code);
        }
        rootNode = new Node(root);
    }

    private static boolean same(Object nodeText, String desc) {
        return nodeText.equals(String.valueOf(desc));
    }

    public Node getRootNode() {
        return rootNode;
    }

    /** The code with the video code, or null when the project has none such. */
    public VpointCodePM lookup(String videoCode) {
        return byVideoCode.get(videoCode);
    }

    /**
     * A node of the code tree.
     */
    public static class Node {
        private final DefaultMutableTreeNode node;

        Node(DefaultMutableTreeNode node) {
            this.node = node;
        }

        public DefaultMutableTreeNode getNode() {
            return node;
        }
    }
}
