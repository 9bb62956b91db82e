/*
 * Drives asynchronous snapshot loading and reading through eha helpers. Each method returns a
 * ListenableFuture and reports its stages to the EventLogger under fixed event numbers. fetchPair
 * starts a name lookup and a data read, combines both futures, then passes the request to a uka
 * step; fetchSingle does the same with one read. fetchAll and loadSnapshot both run the loader on
 * its own executor b, and fetchAll adds an oa8 processing step. The callbacks chained here use
 * wsa.INSTANCE.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class SnapshotFetcher implements tka {
    public final eha loader;
    public final eha fetchCache;
    public final feb sizeProvider;
    public final eha writer;
    public final eha reader;
    public final feb nameProvider;
    public final File cacheDir;
    public final ExecutorService executor;
    public final EventLogger logger;

    public SnapshotFetcher(eha loader, eha fetchCache, feb sizeProvider, eha writer,
            eha reader, feb nameProvider, File cacheDir, ExecutorService executor,
            EventLogger logger) {
        this.loader = loader;
        this.fetchCache = fetchCache;
        this.sizeProvider = sizeProvider;
        this.writer = writer;
        this.reader = reader;
        this.nameProvider = nameProvider;
        this.cacheDir = cacheDir;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public final ListenableFuture fetchOnExecutor() {
        // Runs an l4a task that holds this fetcher on the executor given to the constructor.
        return bvb.m0(new l4a(10, this), executor);
    }

    /**
     * Runs the name and data lookups and combines both results.
     */
    @Override
    public final ListenableFuture fetchPair(
            oha request,
            byte[] nameInput,
            byte[] dataInput) {

        // 1. Fetch name from nameProvider
        pta nameFut = ((eha) nameProvider.c()).a(nameInput);
        EventLogger logger = this.logger;
        // Event 15307 tracks the name lookup and 15305 the data read; fetchSingle uses the same
        // 15305 for its read.
        logger.trackFuture(15307, nameFut);

        // 2. Read data from reader
        pta dataFut = reader.a(dataInput);
        logger.trackFuture(15305, dataFut);

        // 3. Combine and process
        ListenableFuture[] futures = {nameFut, dataFut};
        // uka variant 1 receives the request here; fetchSingle uses variant 0.
        return bvb.t0(ysa.r(new ssa(woa.y(futures), true)),
                new uka(this, request, 1),
                wsa.INSTANCE);
    }


    @Override
    public final ListenableFuture fetchAll() {
        // 1. Load snapshot data
        eha loaderSpecificLoader = this.loader;

        // 2. when load completes, process it
        hsa processFut = bvb.u0(ysa.r(bvb.m0(new l4a(7, loaderSpecificLoader), loaderSpecificLoader.b)),
                new oa8(13, this), wsa.INSTANCE);

        // 3. Track execution for logging
        logger.trackFuture(15314, processFut);

        return processFut;
    }


    /**
     * Reads the input and processes the result.
     */
    @Override
    public final ListenableFuture fetchSingle(oha request, byte[] input) {
        pta inputFuture = reader.a(input);
        logger.trackFuture(15305, inputFuture);

        return bvb.t0(ysa.r(inputFuture),
                new uka(this, request, 0),
                wsa.INSTANCE);
    }

    /**
     * Loads a snapshot on the loader's executor.
     */
    @Override
    public final pta loadSnapshot() {
        eha loaderSpecificLoader = loader;
        pta loadFuture = bvb.m0(new l4a(7, loaderSpecificLoader), loaderSpecificLoader.b);

        // The future returned is the same one the tracking listener was attached to.
        logger.trackFuture(15302, loadFuture);
        return loadFuture;
    }
}
