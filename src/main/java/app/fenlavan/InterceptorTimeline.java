/*
 * Builds a tree of interceptor timings: startNode opens a node under the current one and the
 * finish methods stamp end times while walking up parent links, so starts and finishes must nest
 * like a stack. flattenNodes lists nodes in pre-order with each node's own time excluding its
 * children, and the summary and map report those by interceptor class name.
 */
package app.fenlavan;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.Interceptor;

/**
 * 请求耗时统计
 * 记录每一个拦截器任务的
 * 1. 耗时
 * 2. 开始结束时间点
 */
public class InterceptorTimeline {

    /**
     * 当前拦截器节点，用于构建节点结构以及嵌套关系
     */
    public Node current;

    public List<Node> cachedNodes;
    public Node root;


    public void startNode(Interceptor interceptor) {
        final Node node = new Node();
        node.interceptor = interceptor;
        node.startTime = SystemClock.uptimeMillis();
        // The first node becomes root; once finishing returns current to null, a later startNode
        // replaces root.
        if (current == null) {
            current = node;
            root = node;
        } else {
            current.children.add(node);
            node.parent = current;
            current = node;
        }
    }

    /**
     * 完成并出栈
     */
    public void finishCurrent() {
        // Needs an open node; with current null this throws NullPointerException.
        current.endTime = SystemClock.uptimeMillis();
        current = current.parent;
    }

    /**
     * 依次结束节点，直到当前节点属于指定拦截器
     */
    public void finishUntil(Interceptor interceptor) {
        // Compared by identity; the matching node stays open, and if none matches every open node
        // is closed.
        while (current != null && current.interceptor != interceptor) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    public void finishAll() {
        while (current != null) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    public String getDurationSummary() {
        final StringBuilder sb = new StringBuilder();
        for (Node node : flattenNodes()) {
            // Negative durations, e.g. from a node never finished whose endTime is 0, are left
            // out.
            if (node.duration >= 0) {
                sb.append(node.interceptor.getClass().getName()).append(":").append(node.duration)
                  .append(",");
            }
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public Map<String, Long> getDurationMap() {
        final Map<String, Long> map = new HashMap<>();
        for (Node node : flattenNodes()) {
            if (node.duration >= 0) {
                // Nodes with the same interceptor class keep only the last duration.
                map.put(node.interceptor.getClass().getName(), node.duration);
            }
        }
        return map;
    }

    public List<Node> flattenNodes() {
        // Computed once and cached, so later starts or finishes are not reflected. Example: root
        // 0–100 with child 10–40 gives root 70 and child 30.
        if (cachedNodes != null) {
            return cachedNodes;
        }

        final List<Node> results = new ArrayList<>();
        if (root == null) {
            cachedNodes = results;
            return results;
        }
        Stack<Node> stack = new Stack<>();

        stack.push(root);
        Node tempNode;

        while (!stack.isEmpty()) {
            tempNode = stack.pop();

            if (tempNode != null) {
                results.add(tempNode);
                tempNode.duration = tempNode.endTime - tempNode.startTime;
                // Pushing children last-to-first makes them pop in their original order.
                for (int i = tempNode.children.size() - 1; i >= 0; i--) {
                    final Node node = tempNode.children.get(i);
                    tempNode.duration -= node.endTime - node.startTime;
                    stack.push(node);
                }
            }
        }

        cachedNodes = results;
        return results;
    }

    public Node getCurrent() {
        return current;
    }

    public Node getRoot() {
        return root;
    }


    public static class Node {
        public Interceptor interceptor;
        public long duration;
        public long startTime;
        public long endTime;
        public List<Node> children = new ArrayList<>();
        public Node parent;
    }
}
