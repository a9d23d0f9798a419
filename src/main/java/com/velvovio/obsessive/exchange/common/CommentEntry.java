/*
 * Most text fields start as empty strings, while rank and user_ico start null; mList nests further
 * CommentEntry objects.
 */
package com.velvovio.obsessive.exchange.common;

import com.velvovio.obsessive.exchange.bean.CommEntry;

import java.util.List;

/**
 * ─────────────────────────────────────────────────────────────────
 *
 * <p>描述：评论封装的实体类...</p>
 *
 */
public class CommentEntry {

    public String comment_time = "";
    public String contents = "";
    public String rank;
    public String user_name = "";
    public String head_ico = "";

    public String user = "";
    public String user_ico;

    public List<CommentEntry> mList;
    public CommEntry mComm;
}
