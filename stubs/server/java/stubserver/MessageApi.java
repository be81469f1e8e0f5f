// Stand-in for the app's API server: the notification centre (message topics, messages, read
// marks) and feedback (categories, pictures, submissions, replies).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MessageApi extends Api {

    MessageApi(ApiServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/mc/message/countMsg", true, r -> Store.obj("unread", unread(r.account, null)));
        server.route("GET", "/api/mc/message/listFirstByTypes", true, this::topics);
        server.route("GET", "/api/mc/message/list", true, this::messages);
        server.route("POST", "/api/mc/message/operateMessage", true, this::markRead);
        server.route("GET", "/api/app/opinion/queryOpinionConfig", false, r -> Store.arr(store.table("feedbackCategories")));
        server.route("POST", "/api/app/opinion/uploadImage", true, this::uploadImages);
        server.route("POST", "/api/app/opinion/createOpinion", true, this::createOpinion);
        server.route("POST", "/api/app/opinion/historyOpinion", true, this::history);
        server.route("GET", "/api/app/opinion/isRead", true, this::hasUnreadReply);
    }

    private List<JsonObject> myMessages(JsonObject account, String topicId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.findAll("messages", "accountId", str(account, "id"))) {
            if (topicId == null || topicId.equals(str(m, "topicId"))) {
                list.add(m);
            }
        }
        list.sort(ContentApi.newestFirst("createdAt"));
        return list;
    }

    private int unread(JsonObject account, String topicId) {
        int n = 0;
        for (JsonObject m : myMessages(account, topicId)) {
            if (!Store.bool(m, "isRead")) {
                n++;
            }
        }
        return n;
    }

    /** Each topic with its unread count and its newest message. */
    private Object topics(ApiServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.table("topics")) {
            List<JsonObject> msgs = myMessages(r.account, str(t, "topicId"));
            JsonObject row = Store.copy(t, "topicId", "topicName", "imageUrl");
            row.addProperty("unread", unread(r.account, str(t, "topicId")));
            if (!msgs.isEmpty()) {
                row.add("messageBeanDto", Store.copy(msgs.get(0), "id", "title", "content", "createdAt"));
            }
            out.add(row);
        }
        return out;
    }

    private Object messages(ApiServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : myMessages(r.account, r.q("topicId"))) {
            rows.add(Store.copy(m, "id", "topicId", "title", "content", "thumbnailUrl", "isRead", "jumpUrl",
                    "jumpPage", "params", "createdAt"));
        }
        return page(rows, r.qInt("pageNo", 1), r.qInt("pageSize", 10), "messages");
    }

    /** Marks my listed messages read (or unread) and answers the ids changed. */
    private Object markRead(ApiServer.Req r) {
        if (!r.body.has("midList") || !r.body.get("midList").isJsonArray()) {
            throw fail("请选择消息");
        }
        boolean read = !r.body.has("read") || Store.bool(r.body, "read");
        JsonArray changed = new JsonArray();
        for (JsonElement id : r.body.getAsJsonArray("midList")) {
            JsonObject m = store.find("messages", "id", id.getAsString());
            if (m != null && str(m, "accountId").equals(str(r.account, "id"))) {
                m.addProperty("isRead", read);
                changed.add(str(m, "id"));
            }
        }
        return changed;
    }

    /** Feedback pictures: answers their URLs in the order sent. */
    private Object uploadImages(ApiServer.Req r) {
        JsonArray urls = new JsonArray();
        for (List<ApiServer.Part> parts : r.parts.values()) {
            for (ApiServer.Part p : parts) {
                if (!AccountApi.isImage(p.data)) {
                    throw fail("请上传图片");
                }
                urls.add(str(keepUpload(p, r.account, "feedback"), "url"));
            }
        }
        if (urls.size() == 0) {
            throw fail("请选择要上传的图片");
        }
        return urls;
    }

    private Object createOpinion(ApiServer.Req r) {
        JsonObject category = store.find("feedbackCategories", "id", r.b("categoryId"));
        if (category == null) {
            throw fail("请选择反馈类型");
        }
        String content = r.b("content").trim();
        if (content.isEmpty()) {
            throw fail("请填写反馈内容");
        }
        JsonArray attachments = new JsonArray();
        if (r.body.has("attachments") && r.body.get("attachments").isJsonArray()) {
            for (JsonElement url : r.body.getAsJsonArray("attachments")) {
                if (fileByUrl(url.getAsString()) == null) {
                    throw fail("图片不存在");
                }
                attachments.add(url.getAsString());
            }
        }
        store.table("feedbacks").add(Store.obj("id", store.nextId("FB"), "accountId", str(r.account, "id"),
                "categoryId", str(category, "id"), "category", str(category, "category"), "content", content,
                "attachments", attachments, "createTime", System.currentTimeMillis(), "reply", false,
                "comment", "", "updateTime", 0, "replyRead", true));
        return true;
    }

    /** My feedback, newest first; reading it marks the replies read. */
    private Object history(ApiServer.Req r) {
        List<JsonObject> mine = new ArrayList<>(store.findAll("feedbacks", "accountId", str(r.account, "id")));
        mine.sort(ContentApi.newestFirst("createTime"));
        JsonArray out = new JsonArray();
        for (JsonObject f : mine) {
            out.add(Store.copy(f, "id", "category", "content", "createTime", "reply", "comment", "updateTime", "attachments"));
            f.addProperty("replyRead", true);
        }
        return out;
    }

    private Object hasUnreadReply(ApiServer.Req r) {
        for (JsonObject f : store.findAll("feedbacks", "accountId", str(r.account, "id"))) {
            if (Store.bool(f, "reply") && !Store.bool(f, "replyRead")) {
                return true;
            }
        }
        return false;
    }

    /** Answers a feedback and tells its author in the notification centre. */
    void reply(String feedbackId, String comment) {
        JsonObject f = store.find("feedbacks", "id", feedbackId);
        if (f == null) {
            throw new IllegalArgumentException("no feedback " + feedbackId);
        }
        long now = System.currentTimeMillis();
        f.addProperty("reply", true);
        f.addProperty("comment", comment);
        f.addProperty("updateTime", now);
        f.addProperty("replyRead", false);
        JsonObject account = store.accountById(str(f, "accountId"));
        addMessage(account, str(store.doc("config").getAsJsonObject(), "feedbackTopicId"), "意见反馈已回复", comment,
                "feedbackHistory", Store.obj("id", feedbackId));
    }

    JsonObject addMessage(JsonObject account, String topicId, String title, String content, String jumpPage, JsonObject params) {
        JsonObject m = Store.obj("id", store.nextId("M"), "accountId", str(account, "id"), "topicId", topicId,
                "title", title, "content", content, "thumbnailUrl", "", "isRead", false, "jumpUrl", "",
                "jumpPage", jumpPage == null ? "" : jumpPage, "params", params == null ? new JsonObject() : params,
                "createdAt", System.currentTimeMillis());
        store.table("messages").add(m);
        return m;
    }
}
