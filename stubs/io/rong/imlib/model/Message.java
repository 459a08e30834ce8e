// Stand-in for a RongCloud IM message received by this device: the conversation it belongs to (type and target id, e.g.
// "_system_" for notices) and a text content whose "content" is the text and "extra" an optional JSON string, the two
// fields AppContent reads from the Gson form of a message.
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final TextContent content;

    public Message(Conversation.ConversationType conversationType, String targetId, String text, String extra) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.content = new TextContent(text, extra);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    static class TextContent {
        private final String content;
        private final String extra;

        TextContent(String content, String extra) {
            this.content = content;
            this.extra = extra;
        }
    }
}
