/*
 * Reads ID3 tags carried in stream packets and writes each complete tag to one track as a single
 * metadata sample. packetStarted begins a tag only when flags has bit value 4. consume gathers the
 * 10-byte header to check the tag and learn its size, then passes bytes to the output.
 * packetFinished emits the sample once exactly tagSize bytes are written. createTracks sets the
 * output that consume and packetFinished rely on, so it must run first.
 */
package unnamed;

@UnstableApi
public final class Id3Reader implements ElementaryStreamReader {

  public static final String TAG = "Id3Reader";

  public final ParsableByteArray headerBuffer;

  public TrackOutput output;
  public long sampleTimeUs;
  public int tagSize;
  public boolean readingTag;
  public int bytesRead;

  public Id3Reader() {
    headerBuffer = new ParsableByteArray(10);
    // packetFinished requires sampleTimeUs to differ from this starting value before it emits a
    // sample, so a tag is only emitted after packetStarted set a time.
    sampleTimeUs = -9223372036854775807L;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator track) {
    track.a();
    track.d();
    output = extractorOutput.track(track.d, 5);
    Format.Builder trackFormatInfo =
        new Format.Builder();
    track.d();
    trackFormatInfo.a = track.e;
    trackFormatInfo.m = MimeTypes.v("application/id3");
    output.format(new Format(trackFormatInfo));
  }

  @Override
  public void seek() {
    readingTag = false;
    sampleTimeUs = -9223372036854775807L;
  }

  @Override
  public void packetStarted(long pts, int flags) {
    // Packets without bit value 4 in flags leave any tag in progress untouched.
    if ((flags & 4) == 0) {
      return;
    }
    readingTag = true;
    sampleTimeUs = pts;
    tagSize = 0;
    bytesRead = 0;
  }

  @Override
  public void consume(ParsableByteArray data) {
    Assertions.k(output);
    if (!readingTag) {
      return;
    }
    int remaining = data.a();
    if (bytesRead < 10) {
      // We're still reading the ID3 header.
      int headerRemaining = Math.min(remaining, 10 - bytesRead);
      // System.arraycopy changes no field of data, so the header bytes copied here are still
      // passed to sampleData below along with the tag body.
      System.arraycopy(data.a, data.b, headerBuffer.a, bytesRead, headerRemaining);
      if (bytesRead + headerRemaining == 10) {
        // We've finished reading the ID3 header. Validate it and extract the tag size.
        headerBuffer.Y(0);
        // A mismatch in any of the first three bytes drops this tag; nothing more is written until
        // a later packet with bit value 4 restarts reading.
        if (73 != headerBuffer.L()
            || 68 != headerBuffer.L()
            || 51 != headerBuffer.L()) {
          Log.n(TAG, "Discarding invalid ID3 tag");
          readingTag = false;
          return;
        }
        headerBuffer.Z(3);
        // The total includes the 10 header bytes, so it is compared directly with bytesRead, which
        // also counts the header.
        tagSize = 10 + headerBuffer.K();
      }
    }
    // Write data to the output.
    int writeSize = Math.min(remaining, tagSize - bytesRead);
    // For example, with tagSize 30, bytesRead 10 and 50 bytes available, 20 bytes are written and
    // bytesRead reaches 30; the other 20 are not written.
    output.sampleData(data, writeSize);
    bytesRead += writeSize;
  }

  @Override
  public void packetFinished(boolean packetLast) {
    Assertions.k(output);
    // A tag that spans several packets is emitted at the packetFinished call where bytesRead first
    // equals tagSize.
    if (!readingTag || tagSize == 0 || bytesRead != tagSize) {
      return;
    }
    Assertions.i(sampleTimeUs != -9223372036854775807L);
    // Clearing readingTag afterwards makes consume ignore further data until packetStarted sees
    // bit value 4 again.
    output.sampleMetadata(sampleTimeUs, 1, tagSize, 0, null);
    readingTag = false;
  }
}
