/*
 * Walks a table of chunk offsets one chunk at a time, and pairs each offset with a sample count
 * taken from a sample-to-chunk table. A constructor moves both tables past their headers and reads
 * the first entry's first chunk. Each moveNext call then reads one offset and, when the chunk
 * index reaches the next entry's start, loads a new sample count. Both tables are read in sequence
 * from their own cursors, so nothing else may move those cursors while iterating. The two
 * constructors differ only in buffer type, which is recorded in mode.
 */
package unnamed;

import androidx.media3.common.ParserException;

// Steps through chunk offsets while following the sample-to-chunk entries.
public final class ChunkIterator {
   /**
    * Sample count of the current chunk; it keeps its value over later chunks until the next
    * sample-to-chunk entry is loaded.
    */
   public int numSamples;
   public long offset;
   public int nextChunkIndex;
   public final int mode;
   public final Object sampleToChunk;
   public final Object chunkOffsets;
   public final boolean longOffsets;
   public final int chunkCount;
   /**
    * Sample-to-chunk entries not yet loaded, counted down each time one is read.
    */
   public int remainingChunks;
   /**
    * Index of the current chunk; it is -1 until the first moveNext call.
    */
   public int position;

   public ChunkIterator(ParsableBytes sampleToChunk, ParsableBytes chunkOffsets, boolean longOffsets) throws ParserException {
      this.mode = 0;
      this.sampleToChunk = sampleToChunk;
      this.chunkOffsets = chunkOffsets;
      this.longOffsets = longOffsets;
      // Skips 12 header bytes to reach the entry count.
      chunkOffsets.setPosition(12);
      this.chunkCount = chunkOffsets.readInt();
      sampleToChunk.setPosition(12);
      this.remainingChunks = sampleToChunk.readInt();
      // The first entry must start at chunk 1, because nextChunkIndex starts at 0 and moveNext
      // loads this entry's values at chunk 0.
      Assertions.checkArgument("first_chunk must be 1", sampleToChunk.readIntValue() == 1);
      this.position = -1;
   }

   public final boolean moveNext() {
      switch (this.mode) {
      case 0: {
         ParsableBytes offsets = (ParsableBytes) this.chunkOffsets;
         ParsableBytes entries = (ParsableBytes) this.sampleToChunk;
         boolean hasNext = true;
         // Ending at chunkCount means the caller must stop calling once false is returned.
         if (++this.position == this.chunkCount) {
            hasNext = false;
         } else {
            // longOffsets chooses between 8-byte offsets and unsigned 4-byte offsets.
            this.offset = this.longOffsets ? offsets.readLong() : offsets.readUnsignedInt();
            if (this.position == this.nextChunkIndex) {
               // Loads the samples per chunk and skips the 4-byte field after it. It then turns
               // the next entry's 1-based first chunk into a 0-based index, or -1 when none is
               // left. For entries (1,5) and (3,2): chunk 0 sets 5 samples and next index 2, chunk
               // 1 keeps 5, and chunk 2 sets 2 and next index -1.
               this.numSamples = entries.readInt();
               entries.skipBytes(4);
               this.nextChunkIndex = --this.remainingChunks > 0 ? entries.readInt() - 1 : -1;
            }
         }
         return hasNext;
      }
      default: {
         // Same steps as mode 0, on the other buffer type.
         ParsableLongArray offsets = (ParsableLongArray) this.chunkOffsets;
         ParsableLongArray entries = (ParsableLongArray) this.sampleToChunk;
         boolean hasNext = true;
         if (++this.position == this.chunkCount) {
            hasNext = false;
         } else {
            this.offset = this.longOffsets ? offsets.readLong() : offsets.readUnsignedInt();
            if (this.position == this.nextChunkIndex) {
               this.numSamples = entries.readInt();
               entries.skipBytes(4);
               this.nextChunkIndex = --this.remainingChunks > 0 ? entries.readInt() - 1 : -1;
            }
         }
         return hasNext;
      }
      }
   }

   public ChunkIterator(ParsableLongArray sampleToChunk, ParsableLongArray chunkOffsets, boolean longOffsets) throws LongParserException {
      this.mode = 1;
      this.sampleToChunk = sampleToChunk;
      this.chunkOffsets = chunkOffsets;
      this.longOffsets = longOffsets;
      chunkOffsets.setPosition(12);
      this.chunkCount = chunkOffsets.readInt();
      sampleToChunk.setPosition(12);
      this.remainingChunks = sampleToChunk.readInt();
      ThreadContextUtil.checkArgument("first_chunk must be 1", sampleToChunk.readIntValue() == 1);
      this.position = -1;
   }
}
