/*
 * Dependency-injection factory whose kind chooses which component create() builds from the two
 * providers. Each case casts first and second to different module types, so a provider pair only
 * works with the kinds written for it; a mismatch fails with ClassCastException. Some cases read a
 * module directly through context(), config() or queue() instead of calling provide(). Kinds 0 and
 * 2 build the same KeyedComponent, kinds 7 and 8 differ only in the delay flag they read, and
 * every kind above 11 falls to the UrlComponent default.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory3 implements InstanceFactory {
   
   public final int kind;
   public final DependencyProvider first;
   public final DependencyProvider second;
   
   public ServiceFactory3(DependencyProvider first, DependencyProvider second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
   
   @Override
   public final Object create() {
      switch (kind) {
         case 0:
         {
            Context ctx = (Context) (((ContextModule) first).context());
            ConfigModule settings = (ConfigModule) second;
            // The component is keyed by the string taken from the provided config.
            String key = settings.config().key;
            return new KeyedComponent(ctx, key);
         }
         case 1:
         {
            LayoutSource layout = (LayoutSource) first.provide();
            AdConfig arg = ((ConfigModule) second).config();
            return new LayoutComponent(layout, arg);
         }
         case 2:
         {
            Context ctx = (Context) (((ContextModule) first).context());
            ConfigModule settings = (ConfigModule) second;
            String key = settings.config().key;
            return new KeyedComponent(ctx, key);
         }
         case 3:
         {
            StateSource fsm = (StateSource) first.provide();
            GraphSource graph = (GraphSource) second.provide();
            TaskExecutor exe = Executors2.background;
            // The shared background executor is checked for null before use.
            UiHelpersKt.checkProvidesNotNull(exe);
            return new StateGraphComponent(fsm, graph, exe);
         }
         case 4:
         {
            CrawlerSource crawler = (CrawlerSource) first.provide();
            DriverSource driver = (DriverSource) second.provide();
            return new CrawlerComponent(crawler, driver);
         }
         case 5:
         {
            Context ctx = (Context) (((ContextModule) first).context());
            CrawlerConfig crawler = (CrawlerConfig) second.provide();
            return new ContextCrawler(ctx, crawler);
         }
         case 6:
         {
            Context ctx = (Context) (((ContextModule) first).context());
            DriverConfig driver = (DriverConfig) second.provide();
            return new ContextDriver(ctx, driver);
         }
         case 7:
         {
            ClockSource clock = (ClockSource) first.provide();
            ScheduledExecutorService exe = (ScheduledExecutorService) second.provide();
            ConfigFlag flag = Flags.primaryDelayFlag;
            // The flag's integer value is widened to long for TimedComponent.
            long mul = ((Integer) FlagRegistry.shared.reader.read(flag)).intValue();
            return new TimedComponent(clock, mul, exe);
         }
         case 8:
         {
            ClockSource clock = (ClockSource) first.provide();
            ScheduledExecutorService exe = (ScheduledExecutorService) second.provide();
            ConfigFlag flag = Flags.secondaryDelayFlag;
            long mul = ((Integer) FlagRegistry.shared.reader.read(flag)).intValue();
            return new TimedComponent(clock, mul, exe);
         }
         case 9:
         {
            DriverConfig driver = (DriverConfig) first.provide();
            TaskExecutor exe = Executors2.background;
            UiHelpersKt.checkProvidesNotNull(exe);
            Context ctx = (Context) (((ContextModule) second).context());
            return new DriverTask(3, driver, exe, ctx);
         }
         case 10:
         {
            ScheduledExecutorService exe = (ScheduledExecutorService) first.provide();
            ContextModule wrapper = (ContextModule) second;
            Context ctx = (Context) wrapper.context();
            return new ScheduledComponent(7, exe);
         }
         case 11:
         {
            Context ctx = (Context) (((ContextModule) first).context());
            QueueConfig q = ((QueueModule) second).queue();
            return new QueueComponent(ctx, q);
         }
         default:
         {
            Context ctx = (Context) (((ContextModule) first).context());
            UrlCallback cb = (UrlCallback) second.provide();
            return new UrlComponent(ctx, cb);
         }
      }
   }
}
