package org.soldalio.newbible.adapter.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.soldalio.newbible.adapter.holder.ContentRootDividerViewHolder;
import org.soldalio.newbible.adapter.holder.ContentRootLastViewHolder;
import org.soldalio.newbible.adapter.holder.ContentRootViewHolder;
import org.soldalio.newbible.adapter.holder.ContentSubViewHolder;
import org.soldalio.newbible.adapter.holder.ContentTextViewHolder;
import org.soldalio.newbible.dao.model.Chapter;
import org.soldalio.newbible.dao.model.Text;
import org.soldalio.newbible.model.ChapterPage;
import org.soldalio.newbible.service.db.ChapterDBService;
import org.soldalio.newbible.service.db.DaoServiceFactory;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** Recent books, a divider, all books; a long press on a chapter shows or hides its verses. */
public class ContentAdapter extends BaseRecyclerViewAdapter<Object> {

    private static final int LAST = 0;
    private static final int DIVIDER = 1;
    private static final int ROOT = 2;
    private static final int SUB = 3;
    private static final int TEXT = 4;
    private static final Object DIVIDER_ITEM = new Object();

    private final int lastCount;
    private final ContentListener listener;
    private final ChapterDBService chapterDBService =
            DaoServiceFactory.getInstance().getService(ChapterDBService.class);

    public interface ContentListener {
        void onOpen(long chapterId, int page, int verse);
    }

    public ContentAdapter(List<Chapter> lastChapters, List<Chapter> chapters, ContentListener listener) {
        this.listener = listener;
        lastCount = lastChapters.size();
        items = new ArrayList<>(lastChapters);
        if (lastCount > 0) {
            items.add(DIVIDER_ITEM);
        }
        items.addAll(chapters);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item == DIVIDER_ITEM) {
            return DIVIDER;
        } else if (item instanceof Chapter) {
            return position < lastCount ? LAST : ROOT;
        }
        return item instanceof ChapterPage ? SUB : TEXT;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case LAST:
                holder = new ContentRootLastViewHolder(inflate(parent, R.layout.item_content_root));
                break;
            case DIVIDER:
                return new ContentRootDividerViewHolder(inflate(parent, R.layout.item_content_divider));
            case ROOT:
                holder = new ContentRootViewHolder(inflate(parent, R.layout.item_content_root));
                break;
            case SUB:
                holder = new ContentSubViewHolder(inflate(parent, R.layout.item_content_sub));
                holder.itemView.setOnLongClickListener(view -> {
                    toggle(holder.getAdapterPosition());
                    return true;
                });
                break;
            default:
                holder = new ContentTextViewHolder(inflate(parent, R.layout.item_content_sub));
        }
        holder.itemView.setOnClickListener(view -> onClick(holder.getAdapterPosition()));
        return holder;
    }

    private void onClick(int position) {
        if (position < 0) {
            return;
        }
        Object item = items.get(position);
        if (position < lastCount) {
            listener.onOpen(((Chapter) item).getId(), 0, 0);
        } else if (item instanceof Chapter) {
            toggle(position);
        } else if (item instanceof ChapterPage) {
            listener.onOpen(((ChapterPage) item).getChapterId(), ((ChapterPage) item).getPage(), 0);
        } else {
            Text text = (Text) item;
            listener.onOpen(text.getChapterId(), text.getPage(), text.getVerse());
        }
    }

    private void toggle(int position) {
        if (position < 0) {
            return;
        }
        Object item = items.get(position);
        int end = position + 1;
        while (end < items.size() && isChildOf(item, items.get(end))) {
            end++;
        }
        if (end > position + 1) {
            items.subList(position + 1, end).clear();
            notifyItemRangeRemoved(position + 1, end - position - 1);
            return;
        }
        List<Object> children = new ArrayList<>();
        if (item instanceof Chapter) {
            long chapterId = ((Chapter) item).getId();
            for (int page : chapterDBService.readPages(chapterId)) {
                children.add(new ChapterPage(chapterId, page));
            }
        } else {
            ChapterPage chapterPage = (ChapterPage) item;
            children.addAll(chapterDBService.readTexts(chapterPage.getChapterId(), chapterPage.getPage()));
        }
        items.addAll(position + 1, children);
        notifyItemRangeInserted(position + 1, children.size());
    }

    private static boolean isChildOf(Object parent, Object item) {
        return item instanceof Text || (parent instanceof Chapter && item instanceof ChapterPage);
    }
}
