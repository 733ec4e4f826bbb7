package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

/**
 * Result of a list diff, which dispatches the found updates to a callback; also creates
 * {@link HttpDataSource} instances from the stored settings.
 */
public final class DiffResult implements DataSource.Factory {

    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public Object callback;
    public Object newItemStatuses;
    public Serializable oldItemStatuses;
    public final Object allocator;
    public boolean detectMoves;

    public DiffResult() {
        allocator = new HttpDataSource.RequestProperties();
        connectTimeoutMs = 8000;
        readTimeoutMs = 8000;
    }

    public DiffResult(DiffUtil.Callback callback, ArrayList snakes,
               int[] oldItemStatuses,
               int[] newItemStatuses) {
        this.allocator = snakes;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        this.callback = callback;
        connectTimeoutMs = callback.getOldListSize();
        readTimeoutMs = callback.getNewListSize();
        this.detectMoves = true;
        Snake firstSnake = snakes.isEmpty() ? null : (Snake) snakes.get(0);
        if (firstSnake == null ||
            firstSnake.oldStart != 0 || firstSnake.newStart != 0) {
            firstSnake = new Snake(0, 0, 0);
            snakes.add(0, firstSnake);
        }
        firstSnake = new Snake(connectTimeoutMs, readTimeoutMs, 0);
        snakes.add(firstSnake);
        for (Object o : snakes) {
            final Snake snake = (Snake) o;
            for (int i = 0; i < snake.size; i++) {
                final int posOld = snake.oldStart + i;
                final int posNew = snake.newStart + i;
                final boolean theSame = callback.areContentsTheSame(posOld, posNew);
                // status: the other list's position shifted by 4, plus 1 if unchanged or 2 if changed
                final int changeFlag = theSame ? 1 : 2;
                oldItemStatuses[posOld] = (posNew << 4) | changeFlag;
                newItemStatuses[posNew] = (posOld << 4) | changeFlag;
            }
        }
        if (detectMoves) {
            // look for a matching added item for every removed one to find moves.
            int posOld = 0;
            for (Object o : snakes) {
                final Snake snake = (Snake) o;
                while (posOld < snake.oldStart) {
                    final int oldStatus = oldItemStatuses[posOld];
                    if (oldStatus == 0) { // not added/removed/moved
                        final int snakeCount = snakes.size();
                        int snakeIndex = 0;
                        int posNew = 0;
                        search:
                        while (snakeIndex < snakeCount) {
                            final Snake candidate = (Snake) snakes.get(snakeIndex);
                            while (true) {
                                if (posNew >= candidate.newStart) {
                                    posNew = candidate.size + candidate.newStart;
                                    snakeIndex++;
                                    break;
                                }
                                if (newItemStatuses[posNew] == 0 && callback.areItemsTheSame(posOld, posNew)) {
                                    final boolean theSame = callback.areContentsTheSame(posOld, posNew);
                                    // 8: moved and unchanged, 4: moved and changed
                                    final int changeFlag = theSame ? 8 : 4;
                                    oldItemStatuses[posOld] = (posNew << 4) | changeFlag;
                                    newItemStatuses[posNew] = changeFlag | (posOld << 4);
                                    break search;
                                }
                                posNew++;
                            }
                        }
                    }
                    posOld++;
                }
                posOld = snake.size + snake.oldStart;
            }
        }
    }

    public static PendingMove findMatchingSnake(ArrayDeque<PendingMove> snakesOld,
                                         int snakeIndex,
                                         boolean removal) {
        PendingMove result;
        // check if we can find this snake
        final Iterator<PendingMove> iterator = snakesOld.iterator();
        while (iterator.hasNext()) {
            result = iterator.next();
            if (result.position == snakeIndex && result.isAddition == removal) { // match
                iterator.remove();
                while (iterator.hasNext()) {
                    final PendingMove later = iterator.next();
                    // shift the pending moves queued after the match
                    if (removal) {
                        later.currentIdx--;
                    } else {
                        later.currentIdx++;
                    }
                }
                return result;
            }
        }
        result = null;
        return result;
    }

    /**
     * Dispatches update operations to the given callback, batched through a
     * {@link BatchingListUpdateCallback}.
     *
     * @param batchingCallback The Callback to receive updates.
     */
    public void dispatchUpdatesTo(ListUpdateCallback batchingCallback) {

        final int[] oldItemStatuses = (int[]) this.oldItemStatuses;
        final ArrayList snakes = (ArrayList) this.allocator;
        final DiffUtil.Callback callback = (DiffUtil.Callback) this.callback;
        final BatchingListUpdateCallback batchingCallback2 = (batchingCallback instanceof BatchingListUpdateCallback)
                                         ? (BatchingListUpdateCallback) batchingCallback
                                         : new BatchingListUpdateCallback(batchingCallback);
        // These are add/remove ops that are converted to moves. We track their positions until
        // their respective update operations are processed.
        final ArrayDeque<PendingMove> pendingUpdates = new ArrayDeque<>();
        int currentListSize = connectTimeoutMs;
        int posNew = readTimeoutMs;
        int posOld = currentListSize;
        for (int snakeIndex = snakes.size() - 1; snakeIndex >= 0; snakeIndex--) {
            final Snake snake = (Snake) snakes.get(snakeIndex);
            final int outermostNewX = snake.oldStart + snake.size;
            final int outermostNewY = snake.newStart + snake.size;

            // handle removals after this snake, converting them to moves where possible
            while (posOld > outermostNewX) {
                posOld--;
                final int status = oldItemStatuses[posOld];
                if ((status & 0xc) != 0) {
                    final int newPos = status >> 4;
                    // this is a move, not an add/remove
                    final PendingMove pmove = findMatchingSnake(pendingUpdates, newPos, false);
                    if (pmove == null) {
                        final int updateIndex = currentListSize - posOld - 1;
                        pendingUpdates.add(new PendingMove(posOld, updateIndex, true));
                    } else {
                        // the matching add was already seen, so dispatch the move now
                        final int updateIndex = currentListSize - pmove.currentIdx - 1;
                        batchingCallback2.onMoved(posOld, updateIndex);
                        if ((status & 4) != 0) {
                            // also dispatch a change
                            batchingCallback2.onChanged(updateIndex, 1, callback.getChangePayload(posOld, newPos));
                        }
                    }
                } else {
                    batchingCallback2.onRemoved(posOld, 1);
                    currentListSize--;
                }
            }
            // handle adds. we should also check for pending adds in case they should
            // converted to a move
            while (posNew > outermostNewY) {
                posNew--;
                final int status = ((int[]) newItemStatuses)[posNew];
                if ((status & 0xc) != 0) {
                    final int oldPos = status >> 4;
                    final PendingMove pmove = findMatchingSnake(pendingUpdates, oldPos, true);
                    // at this point, pmove contains the removal index we should have
                    if (pmove == null) {
                        // no removal op found for this add. stash as pending op
                        final int updateIndex = currentListSize - posOld;
                        pendingUpdates.add(new PendingMove(posNew, updateIndex, false));
                    } else {
                        // this is a move. we dont add but mark it as a move
                        final int moveTo = currentListSize - pmove.currentIdx - 1;
                        batchingCallback2.onMoved(moveTo, posOld);
                        if ((status & 4) != 0) {
                            // also dispatch a change
                            batchingCallback2.onChanged(posOld, 1, callback.getChangePayload(oldPos, posNew));
                        }
                    }
                } else {
                    batchingCallback2.onInserted(posOld, 1);
                    currentListSize++;
                }
            }

            // now dispatch all the changes for this snake. They should be the same but dispatched
            // as changes, not add/remove/move
            int posOldInSnake = snake.oldStart;
            int posNewInSnake = snake.newStart;
            for (int i = 0; i < snake.size; i++) {
                // changed in place
                if ((oldItemStatuses[posOldInSnake] & 0xf) == 2) {
                    batchingCallback2.onChanged(posOldInSnake, 1, callback.getChangePayload(posOldInSnake, posNewInSnake));
                }
                posOldInSnake++;
                posNewInSnake++;
            }
            // snake end
            posOld = snake.oldStart;
            posNew = snake.newStart;
        }

        batchingCallback2.dispatchLastEvent();
    }

    @Override
    public DataSource createDataSource() {
        // the player's HTTP source, built through its public factory; the two String[] settings
        // (newItemStatuses, callback) have no counterpart there
        return new DefaultHttpDataSource.Factory()
                .setUserAgent((String) oldItemStatuses)
                .setConnectTimeoutMs(connectTimeoutMs)
                .setReadTimeoutMs(readTimeoutMs)
                .setAllowCrossProtocolRedirects(detectMoves)
                .setDefaultRequestProperties(((HttpDataSource.RequestProperties) allocator).getSnapshot())
                .createDataSource();
    }
}
