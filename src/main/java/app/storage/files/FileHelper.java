package app.storage.files;

import java.util.Stack;

/**
 * Navigation state of the folder browser: a stack of opened paths above the "root" list.
 */
public class FileHelper {

    /**
     * Returns a new stack on each call, holding only "root"; opened paths are pushed above it.
     */
    public Stack<String> getPathStack() {
        Stack<String> stack = new Stack<>();
        stack.push("root");
        return stack;
    }
}
