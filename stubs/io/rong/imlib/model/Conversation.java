// Stand-in for a RongCloud IM conversation: one chat partner (type + target id) with its title and how many messages
// in it are unread.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, SYSTEM }

    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
