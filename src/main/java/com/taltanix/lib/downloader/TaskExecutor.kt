package com.taltanix.lib.downloader

import java.util.concurrent.Executor

interface TaskExecutor : Executor
