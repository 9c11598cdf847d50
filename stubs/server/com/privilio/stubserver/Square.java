// Stand-in for the app's own server: the square (posts, likes, comments and replies, new likes
// and comments on my posts, banners): circle/*, advert/get.
package com.privilio.stubserver;

import com.google.gson.reflect.TypeToken;
import com.privilio.stubserver.StubServer.Call;
import com.privilio.stubserver.StubServer.Fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.privilio.stubserver.State.map;
import static com.privilio.stubserver.StubServer.ok;

final class Square {

    /** Likes that make a post "recommended" (get_circle type 3). */
    static int hotLikes = 3;

    private Square() {
    }

    static void register(StubServer s) {
        s.on("circle/new_circle", c -> {
            State.Post p = new State.Post();
            p.content = c.text("content");
            if (c.has("images")) {
                try {
                    List<Map<String, Object>> imgs = StubServer.GSON.fromJson(c.text("images"),
                            new TypeToken<List<Map<String, Object>>>() { }.getType());
                    if (imgs != null) p.images.addAll(imgs);
                } catch (RuntimeException e) {
                    throw new Fail(-1, "参数错误 images");
                }
            }
            if (p.content.isEmpty() && p.images.isEmpty()) throw new Fail(-1, "请输入内容或选择图片");
            if (p.images.size() > 9) throw new Fail(-1, "最多9张图片");
            p.id = c.st.nextId();
            p.uid = c.me.id;
            p.city = c.text("city");
            p.lon = c.doubleParam("longit", c.me.lon);
            p.lat = c.doubleParam("latit", c.me.lat);
            p.time = State.now();
            c.st.posts.put(p.id, p);
            return ok("发布成功", map("_id", p.id));
        });
        s.on("circle/get_circle", Square::list);
        s.on("circle/get_circle_one", c -> {
            State.Post p = post(c);
            Map<String, Object> d = item(c, p, c.doubleParam("longit", c.me.lon), c.doubleParam("latit", c.me.lat));
            return ok(map("data", d, "finfo", d.get("finfo"), "liked", d.get("liked")));
        });
        s.on("circle/get_count", c -> {
            int n = 0;
            for (State.Post p : c.st.posts.values()) if (p.uid == c.me.id && p.status == 1) n++;
            return ok(map("num", n));
        });
        s.on("circle/like", c -> {
            State.Post p = post(c);
            if (!p.likes.add(c.me.id)) throw new Fail(-8, "已经赞过了");
            if (p.uid != c.me.id) {
                line(c.st, c.st.nextId(), p.uid, c.me.id, p.id, 0);
                c.st.user(p.uid).newLikes++;
            }
            return ok("点赞成功", map("likes", p.likes.size()));
        });
        s.on("circle/un_like", c -> {
            State.Post p = post(c);
            if (!p.likes.remove(c.me.id)) throw new Fail(-8, "还没有赞过");
            for (State.Line l : c.st.lines) {
                if (l.type == 0 && l.cid == p.id && l.uid == c.me.id && !l.seen) c.st.user(p.uid).newLikes--;
            }
            c.st.lines.removeIf(l -> l.type == 0 && l.cid == p.id && l.uid == c.me.id);
            return ok("已取消", map("likes", p.likes.size()));
        });
        s.on("circle/set_circle", c -> {
            State.Post p = post(c);
            if (p.uid != c.me.id) throw new Fail(-9, "只能删除自己的动态");
            p.status = c.intParam("status", 2);
            return ok("删除成功", null);
        });
        s.on("circle/new_comment", c -> {
            State.Post p = post(c);
            String text = c.need("content");
            State.Comment m = new State.Comment();
            m.id = c.st.nextId();
            m.cid = p.id;
            m.uid = c.me.id;
            State.Comment parent = c.st.comments.get(c.intParam("reid", 0));
            m.reid = parent == null ? 0 : parent.reid != 0 ? parent.reid : parent.id;
            m.reuid = parent == null ? 0 : c.intParam("reuid", parent.uid);
            m.content = text;
            m.time = State.now();
            c.st.comments.put(m.id, m);
            if (p.uid != c.me.id) {
                line(c.st, m.id, p.uid, c.me.id, p.id, 1);
                c.st.user(p.uid).newComments++;
            }
            if (m.reuid != 0 && m.reuid != p.uid && m.reuid != c.me.id && c.st.user(m.reuid) != null) {
                line(c.st, m.id, m.reuid, c.me.id, p.id, 1);
                c.st.user(m.reuid).newComments++;
            }
            return ok("评论成功", map("_id", m.id));
        });
        s.on("circle/del_comment", c -> {
            State.Comment m = c.st.comments.get(c.intParam("comment_id", 0));
            if (m == null || m.status != 1) throw new Fail(-2, "评论不存在");
            State.Post p = c.st.posts.get(m.cid);
            if (m.uid != c.me.id && (p == null || p.uid != c.me.id)) throw new Fail(-9, "只能删除自己的评论");
            m.status = 0;
            for (State.Comment r : c.st.comments.values()) if (r.reid == m.id) r.status = 0;
            return ok("删除成功", null);
        });
        s.on("circle/get_comments", Square::comments);
        s.on("circle/linetime", Square::linetime);
        s.on("advert/get", c -> ok(map("count", c.st.adverts.size(), "data", c.st.adverts)));
    }

    private static State.Post post(Call c) {
        State.Post p = c.st.posts.get(c.intParam("cid", 0));
        if (p == null || p.status != 1) throw new Fail(-2, "动态不存在或已删除");
        return p;
    }

    private static void line(State st, int id, int owner, int uid, int cid, int type) {
        State.Line l = new State.Line();
        l.id = id;
        l.owner = owner;
        l.uid = uid;
        l.cid = cid;
        l.type = type;
        l.time = State.now();
        st.lines.add(l);
    }

    static int commentCount(State st, int cid) {
        int n = 0;
        for (State.Comment m : st.comments.values()) if (m.cid == cid && m.status == 1) n++;
        return n;
    }

    static Map<String, Object> item(Call c, State.Post p, double lon, double lat) {
        return map("_id", p.id, "uid", p.uid, "content", p.content, "images", p.images, "city", p.city,
                "time", p.time, "status", p.status, "likes", p.likes.size(), "liked", p.likes.contains(c.me.id) ? 1 : 0,
                "comments", commentCount(c.st, p.id), "distance", People.dist(lat, lon, p.lat, p.lon),
                "finfo", People.uinfo(c.st.user(p.uid)));
    }

    /** fid: that user's posts; else type 0 newest (less those of 3), 1 nearest, 2 people I follow, 3 most liked. */
    private static Object list(Call c) {
        double lon = c.doubleParam("longit", c.me.lon), lat = c.doubleParam("latit", c.me.lat);
        int fid = c.intParam("fid", 0), type = c.intParam("type", 0);
        List<State.Post> found = new ArrayList<>();
        for (State.Post p : c.st.posts.values()) {
            if (p.status != 1 || c.st.user(p.uid) == null || c.st.blocked(c.me.id, p.uid)) continue;
            if (fid != 0 ? p.uid != fid : type == 2 ? !People.isFollow(c.st, c.me.id, p.uid)
                    : type == 3 ? p.likes.size() < hotLikes : type == 0 && p.likes.size() >= hotLikes) continue;
            found.add(0, p);
        }
        if (fid == 0 && type == 1) {
            found.sort((a, b) -> Integer.compare(People.dist(lat, lon, a.lat, a.lon), People.dist(lat, lon, b.lat, b.lon)));
        } else if (fid == 0 && type == 3) {
            found.sort((a, b) -> b.likes.size() - a.likes.size());
        }
        List<Object> out = new ArrayList<>();
        for (State.Post p : found) out.add(item(c, p, lon, lat));
        return ok(People.page(c, out));
    }

    /**
     * Without reid: the post's comments, newest first, each with its first two replies (sons);
     * with reid: that comment's replies, newest first. start_id (not 0) continues below that id.
     */
    private static Object comments(Call c) {
        State.Post p = post(c);
        State.Comment root = c.st.comments.get(c.intParam("reid", 0));
        int reid = root == null ? 0 : root.reid != 0 ? root.reid : root.id;
        int start = c.intParam("start_id", 0), size = Math.max(1, c.intParam("pagesize", 10));
        List<State.Comment> found = new ArrayList<>();
        for (State.Comment m : c.st.comments.values()) {
            if (m.cid == p.id && m.status == 1 && m.reid == reid && (start == 0 || m.id < start)) found.add(0, m);
        }
        Map<String, Object> uinfos = new LinkedHashMap<>();
        List<Object> out = new ArrayList<>();
        for (State.Comment m : found.subList(0, Math.min(size, found.size()))) {
            Map<String, Object> row = comment(c.st, m, uinfos);
            if (reid == 0) {
                List<State.Comment> sons = new ArrayList<>();
                for (State.Comment r : c.st.comments.values()) if (r.reid == m.id && r.status == 1) sons.add(0, r);
                List<Object> first = new ArrayList<>();
                for (State.Comment r : sons.subList(0, Math.min(2, sons.size()))) first.add(comment(c.st, r, uinfos));
                row.put("sons", map("count", sons.size(), "data", first));
            }
            out.add(row);
        }
        return ok(map("count", found.size(), "data", out, "uinfos", uinfos));
    }

    private static Map<String, Object> comment(State st, State.Comment m, Map<String, Object> uinfos) {
        for (int id : new int[]{m.uid, m.reuid}) {
            State.User u = st.user(id);
            if (u != null) uinfos.put(String.valueOf(id), People.uinfo(u));
        }
        return map("_id", m.id, "cid", m.cid, "uid", m.uid, "reid", m.reid, "reuid", m.reuid,
                "content", m.content, "time", m.time, "status", m.status);
    }

    private static Object linetime(Call c) {
        List<Object> rows = new ArrayList<>();
        Map<String, Object> comments = new LinkedHashMap<>(), uinfos = new LinkedHashMap<>(), circles = new LinkedHashMap<>();
        for (int i = c.st.lines.size() - 1; i >= 0; i--) {
            State.Line l = c.st.lines.get(i);
            State.Post p = c.st.posts.get(l.cid);
            State.User u = c.st.user(l.uid);
            if (l.owner != c.me.id || p == null || p.status != 1 || u == null) continue;
            l.seen = true;
            if (l.type == 1) {
                State.Comment m = c.st.comments.get(l.id);
                if (m == null || m.status != 1) continue;
                comments.put(String.valueOf(m.id), map("_id", m.id, "content", m.content, "uid", m.uid, "cid", m.cid));
            }
            rows.add(map("id", l.id, "uid", l.uid, "cid", l.cid, "type", l.type, "time", l.time));
            uinfos.put(String.valueOf(u.id), People.uinfo(u));
            circles.put(String.valueOf(p.id), map("_id", p.id, "content", p.content, "images", p.images));
        }
        c.me.newLikes = 0;
        c.me.newComments = 0;
        return ok(map("count", rows.size(), "data", rows, "comments", comments, "uinfos", uinfos, "circles", circles));
    }
}
