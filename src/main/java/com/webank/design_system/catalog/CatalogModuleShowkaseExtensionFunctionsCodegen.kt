package com.webank.design_system.catalog
